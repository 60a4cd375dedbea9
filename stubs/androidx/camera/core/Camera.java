/*
 * Stand-in for CameraX's Camera (androidx.camera, not served by the registry): a bound camera.
 */
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
