package app.core;

import android.app.Activity;
import android.content.Intent;

/**
 * Made by SessionManager.initialize: opens the file picker for the activity given there. The
 * chosen paths come back through SessionManager.getNames().
 */
public final class SessionConfig {
    private SessionManager manager;

    public SessionConfig(SessionManager manager) {
        Checks.checkNotNullParameter(manager, "manager");
        this.manager = manager;
    }

    /**
     * Starts FilePickerActivity for a result with the given request code.
     */
    public final void openPicker(int requestCode) {
        Activity activity = manager.getActivityRef().get();
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, FilePickerActivity.class), requestCode);
        }
    }

    public final void release() {
        manager = null;
    }
}
