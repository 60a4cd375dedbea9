package app.core;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * The picture picker's result: onResult with the chosen items, or onCancel.
 */
public interface OnPickResultListener<T> extends OnResultCallbackListener<T> {
}
