/*
 * Declares the rename popup's text input, cancel icon and two text views as final fields, and
 * gives static inflate and bind entry points for R.layout.popup_file_rename. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() on to a deprecated overload.
 * That overload calls ViewDataBinding.inflateInternal or bind with the layout id and casts the
 * result to this type. A subclass such as PopupFileRenameBindingImpl finds the views and passes
 * them to the protected constructor.
 */
package com.library.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.middle.R;

/**
 * Binding for popup_file_rename: the views that the popup looks up, found by id; the layout binds no
 * variables.
 */
public abstract class PopupFileRenameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvEnd;

    /**
     * The four views are assigned once here and never change. _localFieldCount is how many
     * observable fields the subclass watches; PopupFileRenameBindingImpl passes 0.
     */
    protected PopupFileRenameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, ImageView ivCancel, TextView tvConfirm, TextView tvEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivCancel = ivCancel;
        this.tvConfirm = tvConfirm;
        this.tvEnd = tvEnd;
    }

    /**
     * root supplies the layout params for the inflated root, and with attachToRoot true the view
     * is also added to root.
     */
    @NonNull
    public static PopupFileRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the view.
     */
    @NonNull
    public static PopupFileRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree already inflated from popup_file_rename.
     */
    @NonNull
    public static PopupFileRenameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupFileRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                      @Nullable Object component) {
        return ViewDataBinding.<PopupFileRenameBinding>inflateInternal(inflater, R.layout.popup_file_rename, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupFileRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PopupFileRenameBinding>inflateInternal(inflater, R.layout.popup_file_rename, null, false, component);
    }

    @Deprecated
    public static PopupFileRenameBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupFileRenameBinding) bind(component, view, R.layout.popup_file_rename);
    }
}
