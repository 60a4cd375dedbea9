/*
 * Concrete binding for the zip-and-compress screen. It locates the views, tracks pending work in a
 * bit mask, and copies the click listener into the title bar binding and the start button.
 * setOnClickListener stores the listener and sets bit 0x1, and invalidateAll sets 0x2; both then
 * request a rebind. executeBindings later takes and clears the mask and touches the listeners only
 * when either bit is set. The nested title bar is invalidated, polled and flushed together with
 * this binding.
 */
package com.prilania.newtoolfile1980.databinding;

import app.core.BindingId;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xwkppp.sqzao.R;

public class ActivityZipAndCompressBindingImpl extends ActivityZipAndCompressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots. The title bar include that hangs off view 0 lands in
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Views found by id go into these slots: the recycler into slot 2 and the empty text into
        // slot 3. The root and the start button carry bindings, so they are reached through their
        // layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityZipAndCompressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the length of the bindings array, covering slots 0 to 4. It has to agree with
        // the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityZipAndCompressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prilania.newtoolfile1980.databinding.LayoutTitleBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout. Clearing its tag and the start button's tag removes the
        // markers that were used to find them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass. The listener therefore gets applied, still null, even if the setter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless
                // because 0x2 passes the same 0x3 check.
                mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending while the included title bar has work, even if this
        // mask is zero.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than onClickListener, so the caller can tell the variable
        // is unknown to this layout.
        boolean variableSet = true;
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
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about the property right away, but the views change only on the next
        // executeBindings.
        notifyPropertyChanged(BindingId.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and zeroed under the lock, so a setter called during this pass
            // sets a fresh bit for the next pass instead of being lost. Example: right after
            // construction the mask is 0x2, and 0x2 & 0x3 is nonzero, so both views receive the
            // listener.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 = listener bit 0x1 | full-refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            this.included.setOnClickListener(onClickListener);
            this.tvStart.setOnClickListener(onClickListener);
        }
        // Runs on every pass, outside the flag check. Changes queued inside the title bar are
        // flushed even when this binding had nothing to do.
        included.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
