/*
 * Gives typed access to the icon, more button and two text views of the item_app_manage cell, and
 * to the ways of inflating or binding it. The three-argument and one-argument inflate overloads
 * supply the default component and pass on to inflateInternal with R.layout.item_app_manage. The
 * bind overloads turn an inflated view of this layout into its binding. ItemAppManageBindingImpl
 * supplies the views when the binding is built.
 */
package com.prilania.newtoolfile1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwkppp.sqzao.R;

/**
 * Binding for item_app_manage: a grid cell with the app icon, label, package name and more button.
 */
public abstract class ItemAppManageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    /**
     * The view arguments are in alphabetical field order, so a subclass must sort its found views
     * into ivIcon, ivMore, tvCount and tvName before it calls this constructor.
     */
    public ItemAppManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon, ImageView ivMore, TextView tvCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemAppManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAppManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                @Nullable Object component) {
        return ViewDataBinding.<ItemAppManageBinding>inflateInternal(inflater, R.layout.item_app_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAppManageBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so the cell is not attached and the layout_ attributes on its
        // root are dropped during inflation.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAppManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAppManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from item_app_manage.
        return (ItemAppManageBinding) bind(component, view, R.layout.item_app_manage);
    }
}
