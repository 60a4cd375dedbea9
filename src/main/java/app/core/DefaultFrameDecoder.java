/*
 * Copies the Y plane of a camera frame into a tightly packed array, turns it for portrait screens,
 * and asks one reused zxing reader for a code. A frame with no readable code yields null, and the
 * reader is reset after every attempt so nothing carries over to the next frame.
 */
package app.core;

import android.content.res.Configuration;

import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;

/**
 * Decodes the luminance (Y) plane of a YUV_420_888 frame with zxing. In portrait the frame is
 * turned a quarter clockwise first, as the sensor delivers it in landscape.
 */
public class DefaultFrameDecoder implements FrameDecoder {
    /**
     * Reused for every frame; the finally block below resets it after each decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    public Result decode(ImageProxy image, int orientation) {
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        int rowStride = plane.getRowStride();
        // Rows in the buffer sit rowStride bytes apart, which can be more than width when rows are
        // padded; copying width bytes per row drops the padding. E.g. width 640 and rowStride 704:
        // row 2 starts at buffer position 1408 and lands at index 1280 here.
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            buffer.position(row * rowStride);
            buffer.get(y, row * width, width);
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            byte[] rotated = new byte[y.length];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // Pixel (row, col) moves to row col, column height-1-row of the turned image,
                    // whose rows are height bytes long. E.g. in a frame of width 4 and height 3,
                    // pixel (0,0) goes to index 2, the right end of the first turned row.
                    rotated[col * height + height - 1 - row] = y[row * width + col];
                }
            }
            y = rotated;
            // The turned image is as wide as the frame was tall, so the two sizes swap before the
            // luminance source is built.
            int w = width;
            width = height;
            height = w;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false);
        try {
            // ReaderException covers no code found as well as checksum and format failures; all of
            // them give null.
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
