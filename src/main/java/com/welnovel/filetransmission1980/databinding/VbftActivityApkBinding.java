/*
 * Holds typed references to the app-list screen's recycler and start button and offers two ways to
 * create the binding: inflate the layout fresh, or bind a view already inflated from it. The short
 * factory methods fill in DataBindingUtil's default component and forward to the overloads that
 * take a component. Those overloads leave the actual work to ViewDataBinding. The listener lives
 * in a public field here, but only the subclass setter also flags it dirty and schedules a rebind.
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
 * Binding for vbft_activity_apk: the grid of installed apps and the start button, which takes the click listener.
 */
public abstract class VbftActivityApkBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvStart;

    /**
     * Writing this field directly skips the setter's dirty flag and notification, so tvStart keeps
     * its old listener until a later full rebind.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public VbftActivityApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recycler, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.tvStart = tvStart;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, and that rebind
     * is what puts the listener on tvStart.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static VbftActivityApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftActivityApkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftActivityApkBinding bind(@NonNull View view) {
        // Use this when the layout was inflated elsewhere; the view must be the root of this
        // layout for the cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VbftActivityApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view comes
        // back unattached.
        return ViewDataBinding.<VbftActivityApkBinding>inflateInternal(inflater, R.layout.vbft_activity_apk, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VbftActivityApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This form never attaches the result, so the caller must add it to a parent.
        return ViewDataBinding.<VbftActivityApkBinding>inflateInternal(inflater, R.layout.vbft_activity_apk, null, false, component);
    }

    @Deprecated
    public static VbftActivityApkBinding bind(@NonNull View view, @Nullable Object component) {
        return (VbftActivityApkBinding) bind(component, view, R.layout.vbft_activity_apk);
    }
}
