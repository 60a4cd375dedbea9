/*
 * Stand-in for CameraX's UseCase (androidx.camera, not served by the registry): what a camera is
 * bound with.
 */
package androidx.camera.core;

public abstract class UseCase {
}
