/*
 * Declares the typed view references and the single bindable click listener for the
 * activity_receiver_list layout, plus static factories that inflate or bind it. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_receiver_list, which return
 * the layout's concrete binding. setOnClickListener is abstract, so that concrete binding can mark
 * the listener as changed and schedule a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.library.middle.databinding.LibLayoutBottomBinding;
import com.welnovel.filetransmission1980.R;

/**
 * View holder for R.layout.activity_receiver_list: the record list, its empty text and the
 * included manage bar (select all, delete), which gets the same click listener.
 */
public abstract class ActivityReceiverListBinding extends ViewDataBinding {
  @NonNull
  public final LibLayoutBottomBinding clBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Holds the last listener passed to setOnClickListener and is read through getOnClickListener.
   * Setting null clears the listener that was passed on.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public ActivityReceiverListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LibLayoutBottomBinding clBottom, RecyclerView rv, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component. If attachToRoot is true, the new view is added to root,
   * following the usual LayoutInflater rule.
   */
  @NonNull
  public static ActivityReceiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReceiverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReceiverListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component serve callers that pass their own binding component, and
   * null is accepted there.
   */
  @Deprecated
  @NonNull
  public static ActivityReceiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiverListBinding>inflateInternal(inflater, R.layout.activity_receiver_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReceiverListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiverListBinding>inflateInternal(inflater, R.layout.activity_receiver_list, null, false, component);
  }

  @Deprecated
  public static ActivityReceiverListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReceiverListBinding)bind(component, view, R.layout.activity_receiver_list);
  }
}
