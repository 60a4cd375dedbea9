/*
 * Keeps typed references to the send-type screen's five entry views and the one click listener
 * they share. It also provides the static ways to obtain the binding from its layout. After
 * inflation, setOnClickListener is the binding's only way to give the views a listener: the
 * implementation records it here, flags it and schedules a pass that attaches it to all five. The
 * short factory overloads supply DataBindingUtil's default component and pass through to the
 * deprecated ones, which call ViewDataBinding with R.layout.vbft_activity_select_file.
 */
package com.welnovel.filetransmission1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnovel.filetransmission1980.R;

/**
 * Binding for vbft_activity_select_file: the five send entries (pictures, videos, files, contacts,
 * apps), all sharing one click listener.
 */
public abstract class VbftActivitySelectFileBinding extends ViewDataBinding {
    /**
     * con01 to con05 arrive in that order from slots 1 to 5 of the mapped array. Because the five
     * share one listener, that listener tells them apart by the View it is handed.
     */
    @NonNull
    public final TextView con01;
    @NonNull
    public final TextView con02;
    @NonNull
    public final TextView con03;
    @NonNull
    public final TextView con04;
    @NonNull
    public final TextView con05;

    /**
     * Setting the field directly changes it without a dirty flag, so the five views keep their old
     * listener; setOnClickListener is the path that reaches them.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public VbftActivitySelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView con01, TextView con02, TextView con03, TextView con04, TextView con05) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con01 = con01;
        this.con02 = con02;
        this.con03 = con03;
        this.con04 = con04;
        this.con05 = con05;
    }

    /**
     * The implementation also notifies observers of BindingId.onClickListener, and a null argument
     * clears the listener on all five views at the next pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static VbftActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftActivitySelectFileBinding bind(@NonNull View view) {
        // The view must be the root of a select-file layout for the cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VbftActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends its layout parameters and the result stays
        // detached.
        return ViewDataBinding.<VbftActivitySelectFileBinding>inflateInternal(inflater, R.layout.vbft_activity_select_file, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VbftActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VbftActivitySelectFileBinding>inflateInternal(inflater, R.layout.vbft_activity_select_file, null, false, component);
    }

    @Deprecated
    public static VbftActivitySelectFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (VbftActivitySelectFileBinding) bind(component, view, R.layout.vbft_activity_select_file);
    }
}
