/*
 * Stand-in for CameraX's CameraInfo (androidx.camera, not served by the registry): the state of a
 * bound camera.
 */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    /** 0 off, 1 on. */
    LiveData<Integer> getTorchState();

    boolean hasFlashUnit();
}
