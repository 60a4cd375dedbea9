/*
 * Wires the receiver screen's view tree into its binding. mapBindings collects the root and five
 * id-bearing views into a six-slot array, and the private constructor passes them to the parent in
 * the parent's order. The constructor then clears the root's tag, registers the binding on the
 * root and calls invalidateAll, whose scheduled pass only resets mDirtyFlags. With no variables or
 * observed fields, hasPendingBindings is the one method whose answer changes over the binding's
 * life.
 */
package com.welnovel.filetransmission1980.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnovel.filetransmission1980.R;

public class VbftActivityReceiverBindingImpl extends VbftActivityReceiverBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are assigned by id, and container sits in slot 5 even though the parent
        // constructor takes it first. The casts below therefore follow these numbers, not argument
        // order.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.img_qr, 2);
        sViewsWithIds.put(R.id.txt_hot_spot_name, 3);
        sViewsWithIds.put(R.id.txt_hot_spot_ps, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VbftActivityReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VbftActivityReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so that the data binding library can
        // find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since it only marks that the first pass is still due.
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
        // The layout declares no variables.
        return false;
    }

    /**
     * With no observed objects there is nothing to re-evaluate, so every change report is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The reset happens under the same lock as the check in hasPendingBindings, so a reader on
        // another thread sees the cleared value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing is bound: the activity sets every view itself.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
