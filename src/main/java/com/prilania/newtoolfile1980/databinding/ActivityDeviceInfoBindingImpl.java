/*
 * Binds the device information screen by walking the inflated tree once and collecting the
 * ScrollView root and nineteen views with ids into a 20-slot array, which it hands to the base
 * class as typed fields. The layout declares no variables and observes nothing, so the dirty-flag
 * cycle only clears itself. The constructor calls invalidateAll, which sets flag 0x1 and schedules
 * a rebind. executeBindings then resets the flags to zero, and hasPendingBindings reports false
 * from then on.
 */
package com.prilania.newtoolfile1980.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xwkppp.sqzao.R;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Each id is mapped to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take 1 through 19, and the size passed to mapBindings must stay 20 (highest slot
        // plus one).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_gradient_model, 1);
        sViewsWithIds.put(R.id.tv_gradient_system, 2);
        sViewsWithIds.put(R.id.layout_device_name, 3);
        sViewsWithIds.put(R.id.tv_device_name, 4);
        sViewsWithIds.put(R.id.layout_storage_space, 5);
        sViewsWithIds.put(R.id.tv_storage_space, 6);
        sViewsWithIds.put(R.id.layout_serial_number, 7);
        sViewsWithIds.put(R.id.tv_serial_number, 8);
        sViewsWithIds.put(R.id.layout_resolution, 9);
        sViewsWithIds.put(R.id.tv_resolution, 10);
        sViewsWithIds.put(R.id.layout_screen_size, 11);
        sViewsWithIds.put(R.id.tv_screen_size, 12);
        sViewsWithIds.put(R.id.layout_memory_size, 13);
        sViewsWithIds.put(R.id.tv_memory_size, 14);
        sViewsWithIds.put(R.id.layout_battery_type, 15);
        sViewsWithIds.put(R.id.tv_battery_type, 16);
        sViewsWithIds.put(R.id.layout_battery_capacity, 17);
        sViewsWithIds.put(R.id.tv_battery_capacity, 18);
        sViewsWithIds.put(R.id.container5, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings fills the whole array in one pass over the tree before the private constructor
     * casts the entries.
     */
    public ActivityDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 19, the
        // FrameLayout, comes first. Any cast throws ClassCastException if the layout changes that
        // view's type. The 0 is the number of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag on the root, which mapBindings used to place the root at slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Must come last, after every field is assigned, because the rebind it schedules runs
        // executeBindings on this instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and clears from the rebind that
        // requestRebind schedules.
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

    /**
     * Returns false for every id, telling the caller the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps an invalidateAll that runs in between from
        // being lost. No expressions follow, so clearing the flags is the whole effect.
        synchronized(this) {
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
