package app.core;

import android.webkit.ValueCallback;

import androidx.fragment.app.Fragment;

/**
 * App-level permission-request abstraction.
 */
public interface PermissionRequester {

    /**
     * Asks for the given {@code permissions} and reports the outcome to {@code callback}.
     *
     * @param host        the fragment the request is made from.
     * @param permissions array of android.Manifest.permission constants.
     * @param requestCode request code for the permission request.
     * @param callback    receives the boolean result.
     */
    void request(Fragment host, String[] permissions, int requestCode, ValueCallback<Boolean> callback);
}
