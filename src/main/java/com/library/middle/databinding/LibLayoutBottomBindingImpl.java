/*
 * Binds one click listener to two text views in a bottom bar through the data binding framework.
 * setOnClickListener, which setVariable also calls, stores the listener, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the dirty flags under the instance
 * lock and, if bit 0x1 or 0x2 is set, attaches the current listener to tvAll and tvStart. The
 * constructor sets bit 0x2 through invalidateAll, so the first pass applies the listener even
 * while it is still null.
 */
package com.library.middle.databinding;

import app.core.BindingId;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class LibLayoutBottomBindingImpl extends LibLayoutBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LibLayoutBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from root: index 0 is the root layout, and indexes 1 and 2
        // are the text views handed to the superclass. The layout has no includes and no extra
        // id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibLayoutBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tags that mapBindings matched on, after the views have been found.
        this.mboundView0.setTag(null);
        this.tvAll.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings passes the 0x3 mask and applies the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1. Nothing is lost, because
                // 0x2 passes the same 0x3 mask and the pass reads the current listener field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClickListener id is accepted. Any other id returns false so the caller can
        // try another binding.
        if (BindingId.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written outside the lock. executeBindings reads it after it has taken the
        // flags, so the newest value wins.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingId.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it inside the lock means a listener set during the
            // pass raises a new bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListenerJavaLangObjectNull = mOnClickListener;

        // The mask 0x3 covers bit 0 (listener changed) and bit 1 (full invalidate). For example,
        // right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAll.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.tvStart.setOnClickListener(onClickListenerJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
        flag mapping end*/
}
