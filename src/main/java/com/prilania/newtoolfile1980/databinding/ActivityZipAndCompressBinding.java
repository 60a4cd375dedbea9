/*
 * Declares the typed handle for the zip-and-compress screen layout. It holds public final
 * references to the layout's views, the bindable click listener, and static factories that either
 * inflate the layout or bind a view that already exists. Each factory ends in the four-argument
 * inflate or the two-argument bind, and these pass the layout id to ViewDataBinding. The abstract
 * setOnClickListener is implemented by a subclass that also pushes the listener into the views.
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

import com.xwkppp.sqzao.R;

/**
 * Binding for activity_zip_and_compress: title bar, the file list with its empty text and the start
 * button. The click listener goes to the title bar and the start button.
 */
public abstract class ActivityZipAndCompressBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBarBinding included;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvStart;

    /**
     * Kept here so getOnClickListener can read it. Only the subclass setter writes it and
     * schedules a rebind, so assigning this field directly never reaches the views.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Parameters arrive in the order the subclass passes its cast slots. Swapping two of them
     * would store a view under the wrong field.
     */
    public ActivityZipAndCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutTitleBarBinding included, RecyclerView recycler, TextView tvEmpty, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.recycler = recycler;
        this.tvEmpty = tvEmpty;
        this.tvStart = tvStart;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityZipAndCompressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZipAndCompressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                @Nullable Object component) {
        return ViewDataBinding.<ActivityZipAndCompressBinding>inflateInternal(inflater, R.layout.activity_zip_and_compress, root, attachToRoot, component);
    }

    /**
     * Works the same as inflating with a null parent and attachToRoot false, so the caller must
     * add the returned root view itself.
     */
    @NonNull
    public static ActivityZipAndCompressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZipAndCompressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast only holds if the view was inflated from activity_zip_and_compress. The component
     * argument is passed straight through to ViewDataBinding.
     */
    @Deprecated
    public static ActivityZipAndCompressBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityZipAndCompressBinding) bind(component, view, R.layout.activity_zip_and_compress);
    }
}
