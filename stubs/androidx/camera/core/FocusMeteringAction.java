/*
 * Stand-in for CameraX's FocusMeteringAction (androidx.camera, not served by the registry): where
 * to focus.
 */
package androidx.camera.core;

public final class FocusMeteringAction {
    private final MeteringPoint point;

    FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public MeteringPoint getMeteringPoint() {
        return point;
    }

    public static final class Builder {
        private final MeteringPoint point;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
