/*
 * Holds final references to the receiver screen's five views. It also provides the entry points
 * that create this binding from its layout, either by fresh inflation or by wrapping an already
 * inflated root. Each public overload without a component fetches DataBindingUtil's default
 * component and delegates to the matching deprecated overload, which calls ViewDataBinding's
 * helpers with R.layout.vbft_activity_receiver. No bindable variable exists, so the screen's code
 * writes the image, the texts and the container content through these fields.
 */
package com.welnovel.filetransmission1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnovel.filetransmission1980.R;

/**
 * View holder for R.layout.vbft_activity_receiver: the back button, the hotspot's QR code, its
 * name and password, and the banner container.
 */
public abstract class VbftActivityReceiverBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final TextView txtHotSpotName;

  @NonNull
  public final TextView txtHotSpotPs;

  /**
   * The implementation passes 0 for _localFieldCount since it tracks no observable objects, and
   * the views arrive already cast from the mapped array.
   */
  public VbftActivityReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView imgBack, ImageView imgQr, TextView txtHotSpotName,
      TextView txtHotSpotPs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBack = imgBack;
    this.imgQr = imgQr;
    this.txtHotSpotName = txtHotSpotName;
    this.txtHotSpotPs = txtHotSpotPs;
  }

  @NonNull
  public static VbftActivityReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new hierarchy is added to root; root may also shape its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbftActivityReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbftActivityReceiverBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be the root of a receiver layout for the returned cast to
    // be valid.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbftActivityReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VbftActivityReceiverBinding>inflateInternal(inflater, R.layout.vbft_activity_receiver, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VbftActivityReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters from the layout file are not
    // applied until the caller attaches it.
    return ViewDataBinding.<VbftActivityReceiverBinding>inflateInternal(inflater, R.layout.vbft_activity_receiver, null, false, component);
  }

  @Deprecated
  public static VbftActivityReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    return (VbftActivityReceiverBinding)bind(component, view, R.layout.vbft_activity_receiver);
  }
}
