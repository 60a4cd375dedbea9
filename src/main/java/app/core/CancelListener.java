/*
 * Callback with no arguments, run for a cancel action.
 */
package app.core;

public interface CancelListener {
    void onCancel();
}
