/*
 * Holds direct references to the views of the fra_main_02 layout that callers need, plus three
 * bindable values: one click listener and two strings for system version and device name.
 * Instances come through the static inflate and bind methods. These hand the layout resource and a
 * binding component to ViewDataBinding, which builds the concrete subclass and calls the
 * constructor with the located views. The setters are abstract, so storing a value and refreshing
 * views is left to the subclass. The getters here read back the fields that subclass writes.
 */
package com.prilania.newtoolfile1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.view.StatusBarView;
import com.xwkppp.sqzao.R;

public abstract class FraMain02Binding extends ViewDataBinding {
  /**
   * clAlbumCard, clApkCard, clDocCard, clMyDeviceCard and clVideoCard are the views the subclass
   * attaches mOnClickListener to; the ImageView fields and most TextView fields are only exposed
   * for callers to use directly.
   */
  @NonNull
  public final ConstraintLayout clAlbumCard;

  @NonNull
  public final ConstraintLayout clApkCard;

  @NonNull
  public final ConstraintLayout clDocCard;

  @NonNull
  public final ConstraintLayout clMyDeviceCard;

  @NonNull
  public final ConstraintLayout clVideoCard;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAlbum3d;

  @NonNull
  public final ImageView ivAlbumArrow;

  @NonNull
  public final ImageView ivApk3d;

  @NonNull
  public final ImageView ivApkArrow;

  @NonNull
  public final ImageView ivDoc3d;

  @NonNull
  public final ImageView ivDocArrow;

  @NonNull
  public final ImageView ivVideo3d;

  @NonNull
  public final ImageView ivVideoArrow;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvAlbumDesc;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvApkDesc;

  @NonNull
  public final TextView tvApkTitle;

  @NonNull
  public final TextView tvDeviceLabel;

  /**
   * Receives the text of mDeviceName whenever a rebind covers that value, in the same way
   * tvSystemVersion receives mSystemVersion.
   */
  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTag;

  @NonNull
  public final TextView tvDocDesc;

  @NonNull
  public final TextView tvDocTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSystemLabel;

  @NonNull
  public final TextView tvSystemVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Written by the subclass setter before it schedules a rebind; null is accepted and is passed to
   * the cards as their listener on the next rebind.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Null is accepted and is shown in tvSystemVersion on the next rebind, like mDeviceName in
   * tvDeviceName.
   */
  @Bindable
  public String mSystemVersion;

  @Bindable
  public String mDeviceName;

  /**
   * Stores each view exactly as passed, so argument order must match the subclass call: many
   * parameters share a type, and two swapped views would still compile but land in the wrong
   * fields. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  public FraMain02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAlbumCard, ConstraintLayout clApkCard, ConstraintLayout clDocCard,
      ConstraintLayout clMyDeviceCard, ConstraintLayout clVideoCard, FrameLayout container,
      ImageView ivAlbum3d, ImageView ivAlbumArrow, ImageView ivApk3d, ImageView ivApkArrow,
      ImageView ivDoc3d, ImageView ivDocArrow, ImageView ivVideo3d, ImageView ivVideoArrow,
      StatusBarView statusBarView, TextView tvAlbumDesc, TextView tvAlbumTitle, TextView tvApkDesc,
      TextView tvApkTitle, TextView tvDeviceLabel, TextView tvDeviceName, TextView tvDeviceTag,
      TextView tvDocDesc, TextView tvDocTitle, TextView tvSubtitle, TextView tvSystemLabel,
      TextView tvSystemVersion, TextView tvTitle, TextView tvVideoDesc, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlbumCard = clAlbumCard;
    this.clApkCard = clApkCard;
    this.clDocCard = clDocCard;
    this.clMyDeviceCard = clMyDeviceCard;
    this.clVideoCard = clVideoCard;
    this.container = container;
    this.ivAlbum3d = ivAlbum3d;
    this.ivAlbumArrow = ivAlbumArrow;
    this.ivApk3d = ivApk3d;
    this.ivApkArrow = ivApkArrow;
    this.ivDoc3d = ivDoc3d;
    this.ivDocArrow = ivDocArrow;
    this.ivVideo3d = ivVideo3d;
    this.ivVideoArrow = ivVideoArrow;
    this.statusBarView = statusBarView;
    this.tvAlbumDesc = tvAlbumDesc;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvApkDesc = tvApkDesc;
    this.tvApkTitle = tvApkTitle;
    this.tvDeviceLabel = tvDeviceLabel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTag = tvDeviceTag;
    this.tvDocDesc = tvDocDesc;
    this.tvDocTitle = tvDocTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvSystemLabel = tvSystemLabel;
    this.tvSystemVersion = tvSystemVersion;
    this.tvTitle = tvTitle;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * The subclass must also mark the value changed and request a rebind, or the cards keep their
   * old listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setSystemVersion(@Nullable String systemVersion);

  @Nullable
  public String getSystemVersion() {
    return mSystemVersion;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds.
   */
  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is not attached to any view
   * group.
   */
  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from an inflated fra_main_02 layout, since the layout id is passed along to
   * find the matching binding.
   */
  @NonNull
  public static FraMain02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fra_main_02 into the given parent, attaching it only when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<FraMain02Binding>inflateInternal(inflater, R.layout.fra_main_02, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMain02Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraMain02Binding>inflateInternal(inflater, R.layout.fra_main_02, null, false, component);
  }

  @Deprecated
  public static FraMain02Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout is a FraMain02Binding.
    return (FraMain02Binding)bind(component, view, R.layout.fra_main_02);
  }
}
