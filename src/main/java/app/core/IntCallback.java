/*
 * Callback that receives one integer result.
 */
package app.core;

public interface IntCallback {
    void onResult(int value);
}
