/*
 * Gives typed access to four views of vbft_activity_affirm_transfer, including a SideBar from this
 * app's widget package, plus one bindable click listener. Callers get an instance from the inflate
 * or bind factories, which pass the default component to the deprecated overloads. Those pass
 * R.layout.vbft_activity_affirm_transfer to ViewDataBinding, which builds the layout's concrete
 * binding and fills these fields. The listener setter is abstract, so that concrete binding can
 * record the change and rebind.
 */
package com.welnovel.filetransmission1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welnovel.filetransmission1980.widget.SideBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnovel.filetransmission1980.R;

/**
 * Binding for vbft_activity_affirm_transfer: the contact list with its letter side bar, the selection count and
 * the start button (the only view that takes the click listener).
 */
public abstract class VbftActivityAffirmTransferBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvListBody;
    @NonNull
    public final SideBar sidebar;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvStart;

    /**
     * Holds the current listener and stays null until it is set; only the concrete setter writes
     * it.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The views arrive already found by the concrete binding. The fields are final, so they stay
     * fixed for this binding's life.
     */
    public VbftActivityAffirmTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvListBody, SideBar sidebar, TextView tvSize, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvListBody = rvListBody;
        this.sidebar = sidebar;
        this.tvSize = tvSize;
        this.tvStart = tvStart;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static VbftActivityAffirmTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftActivityAffirmTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VbftActivityAffirmTransferBinding bind(@NonNull View view) {
        // The view should be the inflated root of vbft_activity_affirm_transfer.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VbftActivityAffirmTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VbftActivityAffirmTransferBinding>inflateInternal(inflater, R.layout.vbft_activity_affirm_transfer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VbftActivityAffirmTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VbftActivityAffirmTransferBinding>inflateInternal(inflater, R.layout.vbft_activity_affirm_transfer, null, false, component);
    }

    @Deprecated
    public static VbftActivityAffirmTransferBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding made for this layout id is a
        // VbftActivityAffirmTransferBinding.
        return (VbftActivityAffirmTransferBinding) bind(component, view, R.layout.vbft_activity_affirm_transfer);
    }
}
