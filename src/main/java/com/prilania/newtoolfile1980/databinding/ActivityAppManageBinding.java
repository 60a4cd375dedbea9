/*
 * Declares the app-manage screen's title-bar binding, tab layout, list and empty text along with
 * one bindable click listener. It also gives static inflate and bind entry points for
 * R.layout.activity_app_manage. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overload that calls
 * ViewDataBinding.inflateInternal or bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.xwkppp.sqzao.R;

/**
 * Binding for activity_app_manage: title bar, the installed/collected/exported tabs, the shared list
 * and its empty text. The click listener goes on to the title bar.
 */
public abstract class ActivityAppManageBinding extends ViewDataBinding {
    /**
     * This is a binding of its own, so title-bar views are reached through included.
     */
    @NonNull
    public final LayoutTitleBarBinding included;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Read by getOnClickListener. Writing the field directly sets no dirty bit and requests no
     * rebind, unlike setOnClickListener.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public ActivityAppManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutTitleBarBinding included, RecyclerView recycler, TabLayout tabLayout, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.recycler = recycler;
        this.tabLayout = tabLayout;
        this.tvEmpty = tvEmpty;
    }

    /**
     * ActivityAppManageBindingImpl implements this by storing the listener and scheduling a pass
     * that gives it to the title bar.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityAppManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                @Nullable Object component) {
        return ViewDataBinding.<ActivityAppManageBinding>inflateInternal(inflater, R.layout.activity_app_manage, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static ActivityAppManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree already inflated from activity_app_manage.
     */
    public static ActivityAppManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppManageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAppManageBinding) bind(component, view, R.layout.activity_app_manage);
    }
}
