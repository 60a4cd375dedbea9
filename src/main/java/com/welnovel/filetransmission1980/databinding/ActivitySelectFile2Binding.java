/*
 * Holds typed references to the five views of activity_select_file2 that code works with, plus one
 * bindable click listener, and offers static ways to get an instance. The public inflate and bind
 * methods pass the default binding component to their deprecated counterparts. Those hand
 * R.layout.activity_select_file2 to ViewDataBinding, which builds the matching concrete binding.
 * Setting the listener is abstract; the concrete class stores it and schedules the view update.
 */
package com.welnovel.filetransmission1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnovel.filetransmission1980.R;

/**
 * Binding for activity_select_file2: the media list, the strip of selected items under it, the empty text, the
 * selection count and the start button (the only view that takes the click listener).
 */
public abstract class ActivitySelectFile2Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final RecyclerView selectRv;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvStart;

    /**
     * Only the concrete setter writes this field. Reading it gives the last value set, or null
     * before any was set.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Subclasses pass the views in this order. Swapping rv and selectRv, which are both
     * RecyclerViews, would still compile but fill the wrong fields.
     */
    public ActivitySelectFile2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rv, RecyclerView selectRv, TextView tvEmpty, TextView tvSize, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.selectRv = selectRv;
        this.tvEmpty = tvEmpty;
        this.tvSize = tvSize;
        this.tvStart = tvStart;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivitySelectFile2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectFile2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectFile2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectFile2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectFile2Binding>inflateInternal(inflater, R.layout.activity_select_file2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySelectFile2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectFile2Binding>inflateInternal(inflater, R.layout.activity_select_file2, null, false, component);
    }

    @Deprecated
    public static ActivitySelectFile2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectFile2Binding) bind(component, view, R.layout.activity_select_file2);
    }
}
