/*
 * Implements the fra_main_02 binding. It locates the layout's views into numbered slots, keeps a
 * dirty bitmask of which bound values changed, and pushes those values into the views when
 * executeBindings runs. Each setter stores its value, sets its own bit under the object lock and
 * calls requestRebind; invalidateAll instead sets a separate bit that stands for refreshing
 * everything. executeBindings then snapshots and clears the mask and updates only the views whose
 * inputs changed: the shared listener on five cards, and the texts of the device name and system
 * version views.
 */
package com.prilania.newtoolfile1980.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xwkppp.sqzao.R;

public class FraMain02BindingImpl extends FraMain02Binding {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices 8 to 30; slots 0 to 7 hold the root and the views with bound
     * values, which are found by tag instead, which is why the constructor clears exactly those
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_subtitle, 10);
        sViewsWithIds.put(R.id.tv_device_tag, 11);
        sViewsWithIds.put(R.id.tv_device_label, 12);
        sViewsWithIds.put(R.id.tv_system_label, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.tv_doc_title, 15);
        sViewsWithIds.put(R.id.tv_doc_desc, 16);
        sViewsWithIds.put(R.id.iv_doc_arrow, 17);
        sViewsWithIds.put(R.id.iv_doc_3d, 18);
        sViewsWithIds.put(R.id.tv_video_title, 19);
        sViewsWithIds.put(R.id.tv_video_desc, 20);
        sViewsWithIds.put(R.id.iv_video_arrow, 21);
        sViewsWithIds.put(R.id.iv_video_3d, 22);
        sViewsWithIds.put(R.id.tv_album_title, 23);
        sViewsWithIds.put(R.id.tv_album_desc, 24);
        sViewsWithIds.put(R.id.iv_album_arrow, 25);
        sViewsWithIds.put(R.id.iv_album_3d, 26);
        sViewsWithIds.put(R.id.tv_apk_title, 27);
        sViewsWithIds.put(R.id.tv_apk_desc, 28);
        sViewsWithIds.put(R.id.iv_apk_arrow, 29);
        sViewsWithIds.put(R.id.iv_apk_3d, 30);
    }
    /**
     * The root NestedScrollView from slot 0; the base class has no public field for it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Allocates 31 slots, one per index 0 to 30 read below, and fills them from the view tree
     * before the private constructor casts them.
     */
    public FraMain02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no bound value is an observable object. Each slot
     * is cast to the type its base-class parameter expects, e.g. bindings[2] becomes tvDeviceName
     * and bindings[3] tvSystemVersion; a wrong index would throw ClassCastException or store the
     * wrong view.
     */
    private FraMain02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that were used to locate these bound views once they are held in fields.
        this.clAlbumCard.setTag(null);
        this.clApkCard.setTag(null);
        this.clDocCard.setTag(null);
        this.clMyDeviceCard.setTag(null);
        this.clVideoCard.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvSystemVersion.setTag(null);
        // Links the root view back to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind, so the views receive the initial values, all null until a
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is set only here; every mask tested in executeBindings includes it, so all
                // bound views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (app.core.BindingId.onClickListener == variableId) {
            // The cast throws ClassCastException if a value of the wrong type arrives under this
            // id.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.core.BindingId.systemVersion == variableId) {
            setSystemVersion((java.lang.String) variable);
        }
        else if (app.core.BindingId.deviceName == variableId) {
            setDeviceName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * property observers, then request a rebind, so the next executeBindings sees both the new
     * value and its bit.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.core.BindingId.onClickListener);
        super.requestRebind();
    }
    public void setSystemVersion(@Nullable java.lang.String SystemVersion) {
        this.mSystemVersion = SystemVersion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.core.BindingId.systemVersion);
        super.requestRebind();
    }
    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.core.BindingId.deviceName);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks anything dirty here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under one lock means a setter running after this point
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String systemVersion = mSystemVersion;
        java.lang.String deviceName = mDeviceName;
        // 0x9 is the listener bit 0x1 or the full-refresh bit 0x8; after only setDeviceName,
        // dirtyFlags is 0x4 and 0x4 & 0x9 is 0, so the cards keep their listener.
        if ((dirtyFlags & 0x9L) != 0) {
            // All five cards share one listener, which can tell them apart only by the View passed
            // to onClick.
            this.clAlbumCard.setOnClickListener(onClickListener);
            this.clApkCard.setOnClickListener(onClickListener);
            this.clDocCard.setOnClickListener(onClickListener);
            this.clMyDeviceCard.setOnClickListener(onClickListener);
            this.clVideoCard.setOnClickListener(onClickListener);
        }
        // 0xc is the deviceName bit 0x4 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, deviceName);
        }
        // 0xa is the systemVersion bit 0x2 or the full-refresh bit; after invalidateAll the mask
        // is 0x8 and matches all three checks.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSystemVersion, systemVersion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): systemVersion
        flag 2 (0x4L): deviceName
        flag 3 (0x8L): null
    flag mapping end*/
}
