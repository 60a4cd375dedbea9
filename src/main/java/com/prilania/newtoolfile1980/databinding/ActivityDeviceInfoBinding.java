/*
 * Exposes the device-info screen's views as nineteen final fields and gives static inflate and
 * bind entry points for R.layout.activity_device_info. The class declares no @Bindable field and
 * no setter, so nothing in it writes the texts. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result, and the views
 * found there arrive through the constructor.
 */
package com.prilania.newtoolfile1980.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwkppp.sqzao.R;

/**
 * Binding for activity_device_info: the gradient card with model and system, the copyable rows of
 * basic and hardware info, and the banner container.
 */
public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container5;

    /**
     * Each of the eight row layouts has a TextView with the same suffix that holds its value. A
     * listener can therefore go on the whole row while only the text view is written.
     */
    @NonNull
    public final LinearLayout layoutBatteryCapacity;

    @NonNull
    public final LinearLayout layoutBatteryType;

    @NonNull
    public final LinearLayout layoutDeviceName;

    @NonNull
    public final LinearLayout layoutMemorySize;

    @NonNull
    public final LinearLayout layoutResolution;

    @NonNull
    public final LinearLayout layoutScreenSize;

    @NonNull
    public final LinearLayout layoutSerialNumber;

    @NonNull
    public final LinearLayout layoutStorageSpace;

    @NonNull
    public final TextView tvBatteryCapacity;

    @NonNull
    public final TextView tvBatteryType;

    @NonNull
    public final TextView tvDeviceName;

    /**
     * The two gradient text views are the only text views without a matching row field.
     */
    @NonNull
    public final TextView tvGradientModel;

    @NonNull
    public final TextView tvGradientSystem;

    @NonNull
    public final TextView tvMemorySize;

    @NonNull
    public final TextView tvResolution;

    @NonNull
    public final TextView tvScreenSize;

    @NonNull
    public final TextView tvSerialNumber;

    @NonNull
    public final TextView tvStorageSpace;

    /**
     * Parameters run in alphabetical order, the same order in which the fields are assigned. Eight
     * share LinearLayout and ten share TextView, so a swapped argument still compiles and puts a
     * view in the wrong field.
     */
    public ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container5, LinearLayout layoutBatteryCapacity, LinearLayout layoutBatteryType, LinearLayout layoutDeviceName, LinearLayout layoutMemorySize, LinearLayout layoutResolution, LinearLayout layoutScreenSize, LinearLayout layoutSerialNumber, LinearLayout layoutStorageSpace, TextView tvBatteryCapacity, TextView tvBatteryType, TextView tvDeviceName, TextView tvGradientModel, TextView tvGradientSystem, TextView tvMemorySize, TextView tvResolution, TextView tvScreenSize, TextView tvSerialNumber, TextView tvStorageSpace) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.container5 = container5;
        this.layoutBatteryCapacity = layoutBatteryCapacity;
        this.layoutBatteryType = layoutBatteryType;
        this.layoutDeviceName = layoutDeviceName;
        this.layoutMemorySize = layoutMemorySize;
        this.layoutResolution = layoutResolution;
        this.layoutScreenSize = layoutScreenSize;
        this.layoutSerialNumber = layoutSerialNumber;
        this.layoutStorageSpace = layoutStorageSpace;
        this.tvBatteryCapacity = tvBatteryCapacity;
        this.tvBatteryType = tvBatteryType;
        this.tvDeviceName = tvDeviceName;
        this.tvGradientModel = tvGradientModel;
        this.tvGradientSystem = tvGradientSystem;
        this.tvMemorySize = tvMemorySize;
        this.tvResolution = tvResolution;
        this.tvScreenSize = tvScreenSize;
        this.tvSerialNumber = tvSerialNumber;
        this.tvStorageSpace = tvStorageSpace;
    }

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                @Nullable Object component) {
        return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree already inflated from activity_device_info.
     */
    public static ActivityDeviceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDeviceInfoBinding) bind(component, view, R.layout.activity_device_info);
    }
}
