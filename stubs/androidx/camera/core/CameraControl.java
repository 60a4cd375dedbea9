/*
 * Stand-in for CameraX's CameraControl (androidx.camera, not served by the registry): the controls
 * of a bound camera.
 */
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);

    /** A ratio outside the camera's range is refused and leaves the zoom as it was. */
    void setZoomRatio(float ratio);

    void startFocusAndMetering(FocusMeteringAction action);
}
