package app.core;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

/** Builds the camera use cases of a scan; override a method to change one. */
public class UseCaseConfigurer {

    public Preview buildPreview(Preview.Builder builder) {
        return builder.build();
    }

    public CameraSelector buildCameraSelector(CameraSelector.Builder builder) {
        return builder.requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
    }

    public ImageAnalysis buildImageAnalysis(ImageAnalysis.Builder builder) {
        return builder.build();
    }
}
