/*
 * Abstract data-binding class for the title bar layout. It holds the four views with ids in
 * R.layout.layout_title_bar, three bindable variables, and static factories that inflate or bind
 * that layout. The setters are abstract, so the concrete binding records each value, marks it
 * dirty and schedules a rebind, while the getters only return the stored fields. Callers get an
 * instance from inflate or bind, then set the title text, the right-hand text and one click
 * listener.
 */
package com.prilania.newtoolfile1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.view.MediumBoldTextView;
import com.xwkppp.sqzao.R;

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTitleBack;
    @NonNull
    public final ImageView ivTitleRight;
    @NonNull
    public final MediumBoldTextView tvTitle;
    @NonNull
    public final MediumBoldTextView tvTitleRight;

    /**
     * Text for tvTitle. Write it through setTitleStr and not straight to the field, or no rebind
     * is scheduled and the view keeps the old text.
     */
    @Bindable
    public String mTitleStr;

    /**
     * One listener is shared by the back icon, the right icon and the right text, so the handler
     * must tell them apart by the View it receives.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    @Bindable
    public String mTitleRight;

    /**
     * _localFieldCount is the number of observable objects the subclass watches. The four views
     * arrive in the order the subclass maps them from the layout.
     */
    public LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView ivTitleBack, ImageView ivTitleRight, MediumBoldTextView tvTitle,
                                    MediumBoldTextView tvTitleRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleBack = ivTitleBack;
        this.ivTitleRight = ivTitleRight;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
    }

    public abstract void setTitleStr(@Nullable String titleStr);

    @Nullable
    public String getTitleStr() {
        return mTitleStr;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setTitleRight(@Nullable String titleRight);

    @Nullable
    public String getTitleRight() {
        return mTitleRight;
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default binding component has been set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, null, false, component);
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot, component);
    }

    /**
     * Use this for a view that was already inflated from layout_title_bar, for example one
     * included in a larger layout.
     */
    public static LayoutTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTitleBarBinding)bind(component, view, R.layout.layout_title_bar);
    }
}
