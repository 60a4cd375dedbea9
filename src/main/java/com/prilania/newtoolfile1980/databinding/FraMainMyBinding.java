/*
 * Typed handle for the fra_main_my layout. It holds references to the status bar view and three
 * text entries, the bindable click listener, and static factories. The subclass's
 * setOnClickListener stores the listener and applies it to the three entries. The inflate and bind
 * overloads without a component use DataBindingUtil's default one and end in ViewDataBinding with
 * the fra_main_my layout id.
 */
package com.prilania.newtoolfile1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.view.StatusBarView;
import com.xwkppp.sqzao.R;

/**
 * View holder for R.layout.fra_main_my, the "my" tab: one click listener serves its three entries.
 */
public abstract class FraMainMyBinding extends ViewDataBinding {
  /**
   * No binding touches this view; it is exposed for direct use.
   */
  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvPersonalInformationDetail;

  @NonNull
  public final TextView tvPersonalInformationList;

  @NonNull
  public final TextView tvPersonalInformationShare;

  /**
   * Returned by getOnClickListener. Set it through setOnClickListener so the change reaches the
   * entries.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Argument order differs from layout order. The subclass feeds slots 4, 2, 1 and 3 here, and the
   * list entry is slot 1.
   */
  public FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView statusBarView,
      TextView tvPersonalInformationDetail,
      TextView tvPersonalInformationList,
      TextView tvPersonalInformationShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.tvPersonalInformationDetail = tvPersonalInformationDetail;
    this.tvPersonalInformationList = tvPersonalInformationList;
    this.tvPersonalInformationShare = tvPersonalInformationShare;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and attachToRoot false, so the caller attaches the root.
   */
  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMainMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainMyBinding>inflateInternal(inflater, R.layout.fra_main_my, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraMainMyBinding>inflateInternal(inflater, R.layout.fra_main_my, null, false, component);
  }

  /**
   * The cast assumes the view came from fra_main_my.
   */
  @Deprecated
  public static FraMainMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraMainMyBinding)bind(component, view, R.layout.fra_main_my);
  }
}
