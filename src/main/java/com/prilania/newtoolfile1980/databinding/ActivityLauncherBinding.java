/*
 * Creates or attaches the launcher layout's binding, which exposes no view fields beyond the root
 * that the base class holds. The public overloads fill in DataBindingUtil's default component and
 * forward to the deprecated overloads, which take the component explicitly. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_launcher, which picks the
 * concrete binding class.
 */
package com.prilania.newtoolfile1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwkppp.sqzao.R;

/**
 * View holder for R.layout.activity_launcher, the start screen; it binds no views.
 */
public abstract class ActivityLauncherBinding extends ViewDataBinding {
  /**
   * The local field count is how many observable fields the subclass watches; the Impl passes 0.
   */
  public ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not applied until the
    // caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View view) {
    // For a view already inflated from activity_launcher; it reuses the binding already stored on
    // that view instead of mapping it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, null, false, component);
  }

  @Deprecated
  public static ActivityLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_launcher, because bind chooses the
    // binding class by that layout id.
    return (ActivityLauncherBinding)bind(component, view, R.layout.activity_launcher);
  }
}
