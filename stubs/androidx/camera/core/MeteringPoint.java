/*
 * Stand-in for CameraX's MeteringPoint (androidx.camera, not served by the registry): a point of
 * the preview, as fractions of its width and height.
 */
package androidx.camera.core;

public final class MeteringPoint {
    private final float x;
    private final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
