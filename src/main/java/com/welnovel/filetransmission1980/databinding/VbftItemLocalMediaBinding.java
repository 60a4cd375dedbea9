/*
 * Gives typed access to the three views of the vbft_item_local_media layout and the ways to create
 * that binding. Each inflate or bind overload without a component passes DataBindingUtil's default
 * component to the deprecated overload of the same shape. That overload inflates
 * R.layout.vbft_item_local_media, or binds an existing view, through ViewDataBinding. The concrete
 * subclass then hands the found views to the constructor, which fills the final fields.
 */
package com.welnovel.filetransmission1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnovel.filetransmission1980.R;

/**
 * Binding for vbft_item_local_media: one picture or video cell with its thumbnail, duration and select mark.
 */
public abstract class VbftItemLocalMediaBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor from the view that the layout holds under
     * R.id.iv_choose, R.id.res_icon or R.id.tv_duration, and is never reassigned afterwards.
     */
    @NonNull
    public final ImageView ivChoose;
    @NonNull
    public final ImageView resIcon;
    @NonNull
    public final TextView tvDuration;

    /**
     * _localFieldCount is the number of observed fields that ViewDataBinding tracks; the subclass
     * passes 0.
     */
    public VbftItemLocalMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivChoose, ImageView resIcon, TextView tvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChoose = ivChoose;
        this.resIcon = resIcon;
        this.tvDuration = tvDuration;
    }

    @NonNull
    public static VbftItemLocalMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, in which case attachToRoot has no effect, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftItemLocalMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftItemLocalMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VbftItemLocalMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id through DataBindingUtil and returns the binding
        // it creates for that root.
        return ViewDataBinding.<VbftItemLocalMediaBinding>inflateInternal(inflater, R.layout.vbft_item_local_media, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VbftItemLocalMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VbftItemLocalMediaBinding>inflateInternal(inflater, R.layout.vbft_item_local_media, null, false, component);
    }

    @Deprecated
    public static VbftItemLocalMediaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this same layout; for another layout id the
        // lookup yields a different binding type.
        return (VbftItemLocalMediaBinding) bind(component, view, R.layout.vbft_item_local_media);
    }
}
