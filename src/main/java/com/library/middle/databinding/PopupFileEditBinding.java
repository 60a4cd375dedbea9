/*
 * Gives typed access to the four LinearLayout rows and the cancel text view of popup_file_edit.
 * The concrete subclass fills these final fields once, through the constructor. The static inflate
 * and bind methods forward to the deprecated overloads with the default component, and those
 * inflate or bind R.layout.popup_file_edit through ViewDataBinding.
 */
package com.library.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.middle.R;

/**
 * Binding for popup_file_edit: the views that the popup looks up, found by id; the layout binds no
 * variables.
 */
public abstract class PopupFileEditBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor; the binding never replaces these views.
     */
    @NonNull
    public final LinearLayout llDel;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final LinearLayout llRename;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final TextView tvCancel;

    /**
     * The order is llDel, llInfo, llRename, llShare, tvCancel, matching the slots the subclass
     * reads from its bindings array.
     */
    protected PopupFileEditBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDel, LinearLayout llInfo, LinearLayout llRename, LinearLayout llShare, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDel = llDel;
        this.llInfo = llInfo;
        this.llRename = llRename;
        this.llShare = llShare;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static PopupFileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated popup view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupFileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupFileEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupFileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                      @Nullable Object component) {
        return ViewDataBinding.<PopupFileEditBinding>inflateInternal(inflater, R.layout.popup_file_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupFileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller places the returned root view.
        return ViewDataBinding.<PopupFileEditBinding>inflateInternal(inflater, R.layout.popup_file_edit, null, false, component);
    }

    @Deprecated
    public static PopupFileEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast relies on the view carrying the
        // popup_file_edit tag.
        return (PopupFileEditBinding) bind(component, view, R.layout.popup_file_edit);
    }
}
