package com.zy.devicelibrary1980;

import android.app.Application;

/**
 * Holds the application that the device readers query.
 */
public class UtilsApp {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
