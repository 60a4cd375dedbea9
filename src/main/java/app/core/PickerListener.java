/*
 * Callbacks for a picker being shown, cancelled, or finished with a selection count and folder.
 */
package app.core;

public interface PickerListener {
    void onShow();
    void onCancel();
    void onSelected(int listSize, String folder);
}
