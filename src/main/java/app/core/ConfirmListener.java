/*
 * Callback with no arguments, run for a confirm action.
 */
package app.core;

public interface ConfirmListener {
    void onConfirm();
}
