package app.core;

import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;

/** Decodes one camera frame. */
public interface FrameDecoder {
    /**
     * @param orientation the screen's Configuration orientation
     * @return the code found in the frame, or null
     */
    Result decode(ImageProxy image, int orientation);
}
