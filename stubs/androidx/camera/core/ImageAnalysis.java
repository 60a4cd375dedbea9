/*
 * Stand-in for CameraX's ImageAnalysis (androidx.camera, not served by the registry): hands the
 * camera's frames to an Analyzer on its executor. Only STRATEGY_KEEP_ONLY_LATEST: a frame that
 * comes while the analyzer still holds an unclosed one is dropped.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1;

    private final AtomicBoolean imageOpen = new AtomicBoolean();
    private volatile Executor executor;
    private volatile Analyzer analyzer;

    ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Called by the camera with each frame's luminance. */
    public void offer(int width, int height, byte[] luminance) {
        Analyzer target = analyzer;
        if (target == null || !imageOpen.compareAndSet(false, true)) {
            return;
        }
        ImageProxy image = new ImageProxy(width, height, luminance, () -> imageOpen.set(false));
        executor.execute(() -> target.analyze(image));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder setOutputImageFormat(int format) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
