/*
 * Gives typed access to the two text views of lib_layout_bottom and to its one bindable click
 * listener. The static inflate and bind methods reach the deprecated overloads with the default
 * component. Those overloads go to ViewDataBinding, which builds the concrete binding through the
 * module's mapper.
 */
package com.library.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.middle.R;

/**
 * Binding for lib_layout_bottom, the bottom bar of a manage mode: select-all and the action
 * button, both handed the one bound click listener.
 */
public abstract class LibLayoutBottomBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvStart;

    /**
     * Protected so the concrete subclass can store the listener; it holds null until something
     * assigns it.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The subclass passes the views it found in the layout; _localFieldCount is the number of
     * observed fields it tracks.
     */
    protected LibLayoutBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAll, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAll = tvAll;
        this.tvStart = tvStart;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * With attachToRoot true, the inflated bar is added to root.
     */
    @NonNull
    public static LibLayoutBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibLayoutBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LibLayoutBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        return ViewDataBinding.<LibLayoutBottomBinding>inflateInternal(inflater, R.layout.lib_layout_bottom, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LibLayoutBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<LibLayoutBottomBinding>inflateInternal(inflater, R.layout.lib_layout_bottom, null, false, component);
    }

    @Deprecated
    public static LibLayoutBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from lib_layout_bottom; the mapper throws
        // on a mismatched tag.
        return (LibLayoutBottomBinding) bind(component, view, R.layout.lib_layout_bottom);
    }
}
