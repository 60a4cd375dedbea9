/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera, not served by the registry): binds
 * use cases to a LifecycleCamera, the stand-in device, which has one back camera.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final List<LifecycleCamera> cameras = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        return Futures.immediateFuture(instance);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (selector.getLensFacing() != CameraSelector.LENS_FACING_BACK) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        // Each call makes a new camera with its own frame thread; CameraX reuses the camera
        // already bound to the same lifecycle owner.
        LifecycleCamera camera = new LifecycleCamera(owner, useCases, cameras::remove);
        cameras.add(camera);
        return camera;
    }

    public void unbindAll() {
        for (LifecycleCamera camera : new ArrayList<>(cameras)) {
            camera.close();
        }
    }
}
