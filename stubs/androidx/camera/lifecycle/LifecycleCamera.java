/*
 * Stand-in for the camera device behind CameraX (androidx.camera, not served by the registry).
 * While its lifecycle is started it takes a frame every 100 ms from the image file that the system
 * property "camera.image" names (read afresh each frame; a black frame when it names none) and hands
 * it to the bound Preview and ImageAnalysis. Zoom range 1x to 8x; it has a torch.
 */
package androidx.camera.lifecycle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

final class LifecycleCamera implements Camera, CameraInfo, CameraControl, DefaultLifecycleObserver {
    static final String IMAGE_PROPERTY = "camera.image";
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 8f;

    private final LifecycleOwner owner;
    private final Consumer<LifecycleCamera> onClose;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(MIN_ZOOM, MIN_ZOOM, MAX_ZOOM));
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);
    private Preview preview;
    private ImageAnalysis analysis;
    private ScheduledExecutorService sensor;
    private String shownKey;

    LifecycleCamera(LifecycleOwner owner, UseCase[] useCases, Consumer<LifecycleCamera> onClose) {
        this.owner = owner;
        this.onClose = onClose;
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview) {
                preview = (Preview) useCase;
            } else if (useCase instanceof ImageAnalysis) {
                analysis = (ImageAnalysis) useCase;
            }
        }
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public synchronized void onStart(@NonNull LifecycleOwner source) {
        if (sensor == null) {
            sensor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "camera");
                thread.setDaemon(true);
                return thread;
            });
            sensor.scheduleWithFixedDelay(this::captureFrame, 0, 100, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public synchronized void onStop(@NonNull LifecycleOwner source) {
        if (sensor != null) {
            sensor.shutdownNow();
            sensor = null;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner source) {
        close();
    }

    void close() {
        onStop(owner);
        owner.getLifecycle().removeObserver(this);
        onClose.accept(this);
    }

    private void captureFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        File file = path != null ? new File(path) : null;
        Bitmap frame = null;
        if (file != null) {
            try (FileInputStream in = new FileInputStream(file)) {
                frame = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // No picture in front of the camera.
            }
        }
        if (frame == null) {
            frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK);
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        if (analysis != null) {
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] luminance = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                luminance[i] = (byte) ((((p >> 16) & 0xff) * 306 + ((p >> 8) & 0xff) * 601 + (p & 0xff) * 117) >> 10);
            }
            analysis.offer(width, height, luminance);
        }
        String key = file != null ? path + ':' + file.lastModified() : "";
        // The preview gets a new picture only when the file path or its modification time changes,
        // not with every frame as a real camera preview does.
        if (preview != null && !key.equals(shownKey)) {
            shownKey = key;
            Bitmap shown = frame;
            mainHandler.post(() -> preview.show(shown));
        }
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    @Override
    public boolean hasFlashUnit() {
        // Fixed at true here; in CameraX this reports whether the device's camera actually has a
        // flash.
        return true;
    }

    @Override
    public void enableTorch(boolean torch) {
        torchState.setValue(torch ? 1 : 0);
    }

    @Override
    public void setZoomRatio(float ratio) {
        // Out-of-range ratios are dropped silently here; CameraX returns a future that fails with
        // IllegalArgumentException, and this stub returns nothing.
        if (ratio >= MIN_ZOOM && ratio <= MAX_ZOOM) {
            zoomState.setValue(new ZoomState(ratio, MIN_ZOOM, MAX_ZOOM));
        }
    }

    @Override
    public void startFocusAndMetering(FocusMeteringAction action) {
        // A fixed-focus picture: nothing to focus.
    }
}
