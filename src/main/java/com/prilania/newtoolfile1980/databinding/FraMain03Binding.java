/*
 * Holds references to the views of the fra_main_03 layout, among them four ConstraintLayout cards
 * with their titles, descriptions, format texts, icons and buttons, plus one bindable click
 * listener. The static inflate and bind methods pass R.layout.fra_main_03 and a binding component
 * to ViewDataBinding, which builds the concrete subclass and calls the constructor with the
 * located views. The listener is the only bindable field here. Its setter is abstract, so storing
 * it and applying it to views falls to the subclass.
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

public abstract class FraMain03Binding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so it cannot be swapped for another
   * view later.
   */
  @NonNull
  public final ConstraintLayout clUnzipCard;

  @NonNull
  public final ConstraintLayout clUnzipRecordCard;

  @NonNull
  public final ConstraintLayout clZipCard;

  @NonNull
  public final ConstraintLayout clZipRecordCard;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final ImageView ivRecordUnzip3d;

  @NonNull
  public final ImageView ivRecordUnzipArrow;

  @NonNull
  public final ImageView ivRecordZip3d;

  @NonNull
  public final ImageView ivRecordZipArrow;

  @NonNull
  public final ImageView ivUnzip3d;

  @NonNull
  public final ImageView ivUnzipBtn;

  @NonNull
  public final ImageView ivZip3d;

  @NonNull
  public final ImageView ivZipBtn;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvRecordUnzipDesc;

  @NonNull
  public final TextView tvRecordUnzipTitle;

  @NonNull
  public final TextView tvRecordZipDesc;

  @NonNull
  public final TextView tvRecordZipTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnzipFormats;

  @NonNull
  public final TextView tvUnzipTitle;

  @NonNull
  public final TextView tvZipFormats;

  @NonNull
  public final TextView tvZipTitle;

  /**
   * Written by the subclass setter; null is a valid value.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stores each view as passed, in parameter order; many parameters share a type, so swapping two
   * would compile yet fill the wrong fields. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  public FraMain03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUnzipCard, ConstraintLayout clUnzipRecordCard, ConstraintLayout clZipCard,
      ConstraintLayout clZipRecordCard, FrameLayout container5, ImageView ivRecordUnzip3d,
      ImageView ivRecordUnzipArrow, ImageView ivRecordZip3d, ImageView ivRecordZipArrow,
      ImageView ivUnzip3d, ImageView ivUnzipBtn, ImageView ivZip3d, ImageView ivZipBtn,
      StatusBarView statusBarView, TextView tvRecordTitle, TextView tvRecordUnzipDesc,
      TextView tvRecordUnzipTitle, TextView tvRecordZipDesc, TextView tvRecordZipTitle,
      TextView tvSubtitle, TextView tvTitle, TextView tvUnzipFormats, TextView tvUnzipTitle,
      TextView tvZipFormats, TextView tvZipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUnzipCard = clUnzipCard;
    this.clUnzipRecordCard = clUnzipRecordCard;
    this.clZipCard = clZipCard;
    this.clZipRecordCard = clZipRecordCard;
    this.container5 = container5;
    this.ivRecordUnzip3d = ivRecordUnzip3d;
    this.ivRecordUnzipArrow = ivRecordUnzipArrow;
    this.ivRecordZip3d = ivRecordZip3d;
    this.ivRecordZipArrow = ivRecordZipArrow;
    this.ivUnzip3d = ivUnzip3d;
    this.ivUnzipBtn = ivUnzipBtn;
    this.ivZip3d = ivZip3d;
    this.ivZipBtn = ivZipBtn;
    this.statusBarView = statusBarView;
    this.tvRecordTitle = tvRecordTitle;
    this.tvRecordUnzipDesc = tvRecordUnzipDesc;
    this.tvRecordUnzipTitle = tvRecordUnzipTitle;
    this.tvRecordZipDesc = tvRecordZipDesc;
    this.tvRecordZipTitle = tvRecordZipTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUnzipFormats = tvUnzipFormats;
    this.tvUnzipTitle = tvUnzipTitle;
    this.tvZipFormats = tvZipFormats;
    this.tvZipTitle = tvZipTitle;
  }

  /**
   * Abstract, so how the listener reaches the views is decided by the subclass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Delegates with whatever default component DataBindingUtil currently holds.
   */
  @NonNull
  public static FraMain03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is not attached to any view
   * group.
   */
  @NonNull
  public static FraMain03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from an inflated fra_main_03 layout, since that layout id is passed along
   * to find the matching binding.
   */
  @NonNull
  public static FraMain03Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMain03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fra_main_03 into the given parent, attaching it only when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<FraMain03Binding>inflateInternal(inflater, R.layout.fra_main_03, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMain03Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraMain03Binding>inflateInternal(inflater, R.layout.fra_main_03, null, false, component);
  }

  @Deprecated
  public static FraMain03Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout is a FraMain03Binding.
    return (FraMain03Binding)bind(component, view, R.layout.fra_main_03);
  }
}
