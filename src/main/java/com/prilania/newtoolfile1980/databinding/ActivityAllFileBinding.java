/*
 * Declares the all-files screen's views and one bindable click listener, and gives static inflate
 * and bind entry points for R.layout.activity_all_file. The title bar and bottom bar are bindings
 * themselves, so their views are reached through included and clBottom. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overload that calls
 * ViewDataBinding.inflateInternal.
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

import com.library.middle.databinding.LibLayoutBottomBinding;
import com.xwkppp.sqzao.R;

/**
 * Binding for activity_all_file: title bar, the file list with its empty text and the manage-mode
 * bottom bar. The click listener goes to the title bar and the bottom bar.
 */
public abstract class ActivityAllFileBinding extends ViewDataBinding {
    @NonNull
    public final LibLayoutBottomBinding clBottom;

    @NonNull
    public final LayoutTitleBarBinding included;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvEmpty;

    /**
     * This field is public and read by getOnClickListener. Assigning it directly sets no dirty bit
     * and requests no rebind, unlike setOnClickListener.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public ActivityAllFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LibLayoutBottomBinding clBottom, LayoutTitleBarBinding included, RecyclerView recycler, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.included = included;
        this.recycler = recycler;
        this.tvEmpty = tvEmpty;
    }

    /**
     * ActivityAllFileBindingImpl implements this by storing the listener and scheduling a pass
     * that hands it to both included layouts.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityAllFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                @Nullable Object component) {
        return ViewDataBinding.<ActivityAllFileBinding>inflateInternal(inflater, R.layout.activity_all_file, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static ActivityAllFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree already inflated from activity_all_file.
     */
    public static ActivityAllFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAllFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAllFileBinding) bind(component, view, R.layout.activity_all_file);
    }
}
