/*
 * Callback that receives one piece of entered text.
 */
package app.core;

public interface InputListener {
    void onInput(String text);
}
