package com.zy.devicelibrary1980.data;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zy.devicelibrary1980.UtilsApp;

import java.util.Locale;

/**
 * The device's model, build and screen, read from Build and the default display when created.
 * UtilsApp.init must have been called first.
 */
public class HardwareData {
    private final String model = Build.MODEL;
    private final String display = Build.DISPLAY;
    private final String product = Build.PRODUCT;
    private String serial_number;
    private final String resolution;
    private final String physical_size;

    @SuppressWarnings("deprecation")
    public HardwareData() {
        try {
            serial_number = Build.getSerial();
        } catch (SecurityException e) {
            // Reading the serial needs READ_PHONE_STATE (and a privileged app from Android 10).
            serial_number = Build.SERIAL;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) UtilsApp.getApp().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        resolution = dm.widthPixels + "x" + dm.heightPixels;
        // Diagonal in inches from the pixel counts and the physical dots per inch.
        double x = dm.widthPixels / dm.xdpi;
        double y = dm.heightPixels / dm.ydpi;
        physical_size = String.format(Locale.US, "%.1f", Math.sqrt(x * x + y * y));
    }

    public String getModel() {
        return model;
    }

    public String getDisplay() {
        return display;
    }

    public String getProduct() {
        return product;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getResolution() {
        return resolution;
    }

    public String getPhysical_size() {
        return physical_size;
    }
}
