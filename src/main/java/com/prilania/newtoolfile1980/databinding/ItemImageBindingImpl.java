/*
 * Creates the item_image binding: it locates the cell's six id-bearing views through mapBindings
 * and keeps the dirty-flag state that the base ViewDataBinding checks before a rebind. The
 * bindings array holds the root LinearLayout in slot 0 and the views in slots 1 to 6, which go to
 * the superclass in order. The root is then tagged with this binding and marked dirty. The layout
 * has no variables, so a rebind only clears the flag.
 */
package com.prilania.newtoolfile1980.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xwkppp.sqzao.R;

public class ItemImageBindingImpl extends ItemImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot whose number matches its argument position in the superclass
        // constructor, from iv_media at 1 to tv_media_time at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_media, 1);
        sViewsWithIds.put(R.id.iv_more, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
        sViewsWithIds.put(R.id.tv_media_name, 5);
        sViewsWithIds.put(R.id.tv_media_time, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at index 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's inflation tag is removed before setRootTag links the view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the only step, because the layout has no expressions.
            // hasPendingBindings turns false here and stays false until invalidateAll runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
