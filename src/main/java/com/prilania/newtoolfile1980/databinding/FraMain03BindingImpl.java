/*
 * Concrete binding for the layout behind FraMain03Binding. It locates twenty-six slots; four card
 * containers receive the shared click listener, and the rest are only held as references.
 * setOnClickListener sets 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings
 * takes and clears the mask and, if either bit is set, gives the four cards the listener. There
 * are no includes, nested bindings or observable fields.
 */
package com.prilania.newtoolfile1980.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xwkppp.sqzao.R;

public class FraMain03BindingImpl extends FraMain03Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so there is no nested binding state.
        sIncludes = null;
        // Twenty-one views are found by id into slots 5 to 25. Slots 1 to 4 are not listed because
        // the four cards carry bindings and are reached through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_subtitle, 7);
        sViewsWithIds.put(R.id.container5, 8);
        sViewsWithIds.put(R.id.tv_zip_title, 9);
        sViewsWithIds.put(R.id.tv_zip_formats, 10);
        sViewsWithIds.put(R.id.iv_zip_3d, 11);
        sViewsWithIds.put(R.id.iv_zip_btn, 12);
        sViewsWithIds.put(R.id.tv_unzip_title, 13);
        sViewsWithIds.put(R.id.tv_unzip_formats, 14);
        sViewsWithIds.put(R.id.iv_unzip_3d, 15);
        sViewsWithIds.put(R.id.iv_unzip_btn, 16);
        sViewsWithIds.put(R.id.tv_record_title, 17);
        sViewsWithIds.put(R.id.tv_record_zip_title, 18);
        sViewsWithIds.put(R.id.tv_record_zip_desc, 19);
        sViewsWithIds.put(R.id.iv_record_zip_arrow, 20);
        sViewsWithIds.put(R.id.iv_record_zip_3d, 21);
        sViewsWithIds.put(R.id.tv_record_unzip_title, 22);
        sViewsWithIds.put(R.id.tv_record_unzip_desc, 23);
        sViewsWithIds.put(R.id.iv_record_unzip_arrow, 24);
        sViewsWithIds.put(R.id.iv_record_unzip_3d, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FraMain03BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 covers slots 0 to 25. It must stay one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FraMain03BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four ConstraintLayouts come from slots 2, 4, 1 and 3 in that order, followed by the
        // container at slot 8. The base class constructor sets the argument order, so each cast
        // must match the type stored at its slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the scroll view root.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The marker tags on the four cards are cleared once the cards have been located.
        this.clUnzipCard.setTag(null);
        this.clUnzipRecordCard.setTag(null);
        this.clZipCard.setTag(null);
        this.clZipRecordCard.setTag(null);
        setRootTag(root);
        // The all-ones starting mask is replaced by 0x2, so the first pass still wires the cards
        // while the listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1. The listener is still applied because 0x2 also
                // passes the 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the mask decides here; there is nothing nested to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false with no side effects.
        if (app.core.BindingId.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, but the cards get it only on the next
        // executeBindings.
        notifyPropertyChanged(app.core.BindingId.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no local field is tracked, so a change is never reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-and-clear happens under the lock, so a setter running concurrently keeps
            // its bit for a later pass. Example: after both a refresh and a new listener the mask
            // is 0x3, and 0x3 & 0x3 = 0x3, so the four cards get the current listener once.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // Only the four cards take the listener. The ImageViews and TextViews in slots 9 to 25
            // get nothing from this binding.
            this.clUnzipCard.setOnClickListener(onClickListener);
            this.clUnzipRecordCard.setOnClickListener(onClickListener);
            this.clZipCard.setOnClickListener(onClickListener);
            this.clZipRecordCard.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
