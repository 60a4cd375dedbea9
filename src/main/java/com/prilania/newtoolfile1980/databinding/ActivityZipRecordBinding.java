/*
 * Typed handle for the zip record screen layout. It exposes public final view references,
 * including two nested bindings (the title bar and the bottom bar), along with the bindable click
 * listener and static factories. The inflate and bind overloads without a component argument fill
 * in DataBindingUtil's default component. They then delegate to the deprecated overloads, which
 * pass the activity_zip_record layout id to ViewDataBinding.
 */
package com.prilania.newtoolfile1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for activity_zip_record: title bar, the record list with its empty text, the manage-mode
 * bottom bar and the banner container. The click listener goes to the title bar and the bottom bar.
 */
public abstract class ActivityZipRecordBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a plain view. The subclass drives its listener and its pending
     * bindings.
     */
    @NonNull
    public final LibLayoutBottomBinding clBottom;

    /**
     * Plain view that no binding writes to.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LayoutTitleBarBinding included;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Read by getOnClickListener. A direct write here skips the dirty bit and the rebind that
     * setOnClickListener performs.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Parameters follow field names alphabetically, not layout order. The subclass therefore
     * passes slots 4, 5, 1, 2 and 3 in that sequence.
     */
    public ActivityZipRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LibLayoutBottomBinding clBottom, FrameLayout container, LayoutTitleBarBinding included, RecyclerView recycler, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.container = container;
        this.included = included;
        this.recycler = recycler;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityZipRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZipRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                @Nullable Object component) {
        return ViewDataBinding.<ActivityZipRecordBinding>inflateInternal(inflater, R.layout.activity_zip_record, root, attachToRoot, component);
    }

    /**
     * Equivalent to inflating with no parent and attachToRoot false.
     */
    @NonNull
    public static ActivityZipRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZipRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding ViewDataBinding returns for the activity_zip_record layout.
     */
    @Deprecated
    public static ActivityZipRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityZipRecordBinding) bind(component, view, R.layout.activity_zip_record);
    }
}
