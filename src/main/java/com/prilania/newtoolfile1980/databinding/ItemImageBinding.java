/*
 * Gives typed access to the thumbnail, more button, select mark and three text views of the
 * item_image cell, and to the ways of creating its binding. The inflate overloads without a
 * component fill in the default component. The one-argument form passes through the two-argument
 * overload, which inflates with no parent and no attachment. Every path reaches inflateInternal
 * with R.layout.item_image. The bind overloads wrap a view already inflated from this layout.
 * ItemImageBindingImpl resolves the views for the constructor.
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
 * Binding for item_image: one grid cell with the thumbnail, duration, select mark, name, date and size, and more button.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMedia;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvMediaName;

    @NonNull
    public final TextView tvMediaTime;

    /**
     * The views must arrive as ivMedia, ivMore, ivSelect, tvDuration, tvMediaName and tvMediaTime,
     * which is the alphabetical order of the fields.
     */
    public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivMedia, ImageView ivMore, ImageView ivSelect, TextView tvDuration, TextView tvMediaName, TextView tvMediaTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMedia = ivMedia;
        this.ivMore = ivMore;
        this.ivSelect = ivSelect;
        this.tvDuration = tvDuration;
        this.tvMediaName = tvMediaName;
        this.tvMediaTime = tvMediaTime;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates to the deprecated two-argument overload, which supplies the null parent
        // and false attachToRoot.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the cell is returned unattached, and LayoutInflater drops the layout_
        // attributes on its root.
        return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
    }

    @Deprecated
    public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view came from item_image.
        return (ItemImageBinding) bind(component, view, R.layout.item_image);
    }
}
