/*
 * Gives typed access to the cancel image and four text views of popup_file_info, which the
 * concrete subclass sets once through the constructor. The static inflate and bind methods forward
 * to the deprecated overloads with the default component, and those inflate or bind
 * R.layout.popup_file_info through ViewDataBinding.
 */
package com.library.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.middle.R;

/**
 * Binding for popup_file_info: the views that the popup looks up, found by id; the layout binds no
 * variables.
 */
public abstract class PopupFileInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCancel;

    /**
     * tv02, tv03 and tv04 are plain TextViews; this class puts no text in them.
     */
    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final TextView tv04;

    @NonNull
    public final TextView tvName02;

    /**
     * Views arrive in the order ivCancel, tv02, tv03, tv04, tvName02, which the subclass must keep
     * when it passes its mapped views.
     */
    protected PopupFileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCancel, TextView tv02, TextView tv03, TextView tv04, TextView tvName02) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCancel = ivCancel;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.tvName02 = tvName02;
    }

    @NonNull
    public static PopupFileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupFileInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupFileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                      @Nullable Object component) {
        return ViewDataBinding.<PopupFileInfoBinding>inflateInternal(inflater, R.layout.popup_file_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupFileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view.
        return ViewDataBinding.<PopupFileInfoBinding>inflateInternal(inflater, R.layout.popup_file_info, null, false, component);
    }

    @Deprecated
    public static PopupFileInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view carrying the popup_file_info layout tag.
        return (PopupFileInfoBinding) bind(component, view, R.layout.popup_file_info);
    }
}
