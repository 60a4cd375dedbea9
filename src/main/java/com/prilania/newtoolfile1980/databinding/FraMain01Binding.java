/*
 * Typed handle for the fra_main_01 layout. It holds ten public final view references (a status bar
 * view and nine text entries), the bindable click listener, and static factories. The listener is
 * installed through the abstract setOnClickListener, whose subclass applies it to all nine text
 * entries. Factories without a component argument fill in DataBindingUtil's default component.
 * They then delegate to the deprecated overloads, which pass the layout id to ViewDataBinding.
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
 * View holder for R.layout.fra_main_01, the home (transfer) tab: one click listener serves every entry,
 * told apart by the clicked view's id.
 */
public abstract class FraMain01Binding extends ViewDataBinding {
  /**
   * Held for direct access only; no binding writes to it.
   */
  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRecordApk;

  @NonNull
  public final TextView tvRecordAudio;

  @NonNull
  public final TextView tvRecordPhone;

  @NonNull
  public final TextView tvRecordPicture;

  @NonNull
  public final TextView tvRecordVideo;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendPicture;

  @NonNull
  public final TextView tvSendVideo;

  /**
   * Null until a listener is set. Writing this field directly leaves the views unchanged, because
   * only setOnClickListener marks the binding dirty.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Parameters are sorted by field name, but the subclass pulls them from slots in layout order;
   * for example, tvSend comes from slot 1 and tvReceive from slot 2. Each argument therefore has
   * to be paired with its cast by name, not by position.
   */
  public FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView statusBarView,
      TextView tvReceive,
      TextView tvRecordApk,
      TextView tvRecordAudio,
      TextView tvRecordPhone,
      TextView tvRecordPicture,
      TextView tvRecordVideo,
      TextView tvSend,
      TextView tvSendPicture,
      TextView tvSendVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.tvReceive = tvReceive;
    this.tvRecordApk = tvRecordApk;
    this.tvRecordAudio = tvRecordAudio;
    this.tvRecordPhone = tvRecordPhone;
    this.tvRecordPicture = tvRecordPicture;
    this.tvRecordVideo = tvRecordVideo;
    this.tvSend = tvSend;
    this.tvSendPicture = tvSendPicture;
    this.tvSendVideo = tvSendVideo;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller is responsible for adding the
   * root view.
   */
  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMain01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMain01Binding>inflateInternal(inflater, R.layout.fra_main_01, root, attachToRoot, component);
  }

  /**
   * Deprecated shortcut that fixes the parent to null and attachToRoot to false while keeping the
   * caller's component.
   */
  @Deprecated
  @NonNull
  public static FraMain01Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraMain01Binding>inflateInternal(inflater, R.layout.fra_main_01, null, false, component);
  }

  /**
   * The cast requires the view to have been inflated from fra_main_01.
   */
  @Deprecated
  public static FraMain01Binding bind(@NonNull View view, @Nullable Object component) {
    return (FraMain01Binding)bind(component, view, R.layout.fra_main_01);
  }
}
