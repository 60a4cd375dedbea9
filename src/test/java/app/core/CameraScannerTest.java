/*
 * Drives the QR CaptureActivity under Robolectric with native graphics. Each scan test writes a
 * picture, names it in the "camera.image" system property, builds the activity and pumps the main
 * looper until it finishes or time runs out. The tests check that a decoded code comes back as the
 * activity result, that a blank page keeps scanning and reports failures, and that a callback can
 * ask for more results. They also check that zoom stays inside the camera's range and that the
 * torch switch follows a light sensor.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import androidx.camera.core.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR scan: CaptureActivity on CameraScanner, fed by the camera stand-in from a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScannerTest {
    /**
     * The receiver's Wi-Fi QR text; tests draw it into the camera picture and expect exactly this
     * text back as the scan result.
     */
    private static final String WIFI = "WIFI:T:WPA;S:receiver;P:12345678;;";
    private ActivityController<CaptureActivity> controller;

    @After
    public void tearDown() {
        // Cleared so that no later test sees this test's picture; the activity is then taken down
        // in lifecycle order.
        System.clearProperty("camera.image");
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Writes a picture for the camera: the QR code of text, or a plain white page when text is null. */
    private static void showCamera(String text) throws Exception {
        // The page starts all white, so when text is null no pixel is ever set and the frame holds
        // no code.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            // Encoded without hints, so zxing's default margin applies; each true cell of the
            // matrix becomes one black pixel at the same x and y.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            for (int y = 0; y < 400; y++) {
                for (int x = 0; x < 400; x++) {
                    if (m.get(x, y)) bitmap.setPixel(x, y, Color.BLACK);
                }
            }
        }
        File file = File.createTempFile("camera", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the saved file keeps exactly the pixels drawn above.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set only after the file is fully written and closed, so the property never names a
        // half-written picture.
        System.setProperty("camera.image", file.getPath());
    }

    /** Opens the scanner; the camera delivers frames once it is started, after cb is set. */
    private CaptureActivity startScan(ScannerBase.ResultCallback cb) {
        // Stopping after create lets the test reach the scanner before start; a callback set later
        // could miss the first decoded frame.
        controller = Robolectric.buildActivity(CaptureActivity.class).create();
        if (cb != null) {
            controller.get().scanner.setResultCallback(cb);
        }
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Lets the camera run until the activity finishes or the time is up. */
    private static void runCamera(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            // Each 20 ms pause is followed by idling the main looper, which runs the tasks queued
            // on it so far, among them the result handling that finishes the activity.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scanningTheReceiversCodeReturnsItsText() throws Exception {
        showCamera(WIFI);
        // With no callback set, a decoded code ends the scan: the activity finishes with RESULT_OK
        // and the text in its result intent.
        CaptureActivity activity = startScan(null);
        runCamera(activity, 10000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(WIFI, ScannerBase.getScanResult(shadowOf(activity).getResultIntent()));
    }

    @Test
    public void aPictureWithoutCodeKeepsScanning() throws Exception {
        showCamera(null);
        // An array so the anonymous callback can change the count.
        int[] failures = {0};
        CaptureActivity activity = startScan(new ScannerBase.ResultCallback() {
            public boolean onScanResultCallback(Result result) {
                return false;
            }

            public void onScanResultFailure() {
                failures[0]++;
            }
        });
        // 1.5 s gives several frames the chance to fail decoding; the activity must still be open
        // afterwards.
        runCamera(activity, 1500);
        assertTrue(failures[0] > 0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCallbackAskingForMoreKeepsScanning() throws Exception {
        showCamera(WIFI);
        int[] seen = {0};
        // The first result gives 1 < 2, true, and scanning goes on; the second gives 2 < 2, false,
        // so the scan ends, seen stops at 2 and the intent holds the text.
        CaptureActivity activity = startScan(result -> ++seen[0] < 2);
        runCamera(activity, 10000);
        assertEquals(2, seen[0]);
        assertEquals(WIFI, ScannerBase.getScanResult(shadowOf(activity).getResultIntent()));
    }

    /** A decoded QR code whose corner points lie at most size px apart. */
    private static Result qr(float size) {
        // The points span size px across and size / 2 down, so qr(300) and qr(200) differ only in
        // how large the code appears.
        return new Result(WIFI, null, new ResultPoint[]{new ResultPoint(0, 0), new ResultPoint(size, 0),
                new ResultPoint(size / 2, size / 2)}, BarcodeFormat.QR_CODE);
    }

    @Test
    public void zoomStaysInTheCamerasRangeAndSmallCodesZoomIn() throws Exception {
        CaptureActivity activity = startScan(null);
        CameraScanner scanner = activity.scanner;
        Camera camera = scanner.camera;
        // Requests outside the camera's range are clamped: 10 becomes 8 and 0.5 becomes 1, so this
        // camera reports ratios from 1 to 8.
        scanner.setZoom(10f);
        assertEquals(8f, camera.getCameraInfo().getZoomState().getValue().getZoomRatio(), 0.001f);
        scanner.setZoom(0.5f);
        assertEquals(1f, camera.getCameraInfo().getZoomState().getValue().getZoomRatio(), 0.001f);
        // zoomIn at 7.95 leaves the ratio where it was instead of going past the maximum of 8.
        scanner.setZoom(7.95f);
        scanner.zoomIn();
        assertEquals(7.95f, camera.getCameraInfo().getZoomState().getValue().getZoomRatio(), 0.001f);

        scanner.setZoom(1f);
        // On a 1080 by 2340 screen a code 300 px across counts as large enough: zoom stays at 1
        // and the result is delivered at once.
        scanner.screenWidth = 1080;
        scanner.screenHeight = 2340;
        scanner.handleScanResult(qr(300));
        assertEquals(1f, camera.getCameraInfo().getZoomState().getValue().getZoomRatio(), 0.001f);
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        // A fresh activity starts again at zoom 1; a 200 px code counts as small, so the scanner
        // zooms in to 1.1 and still returns the text.
        CaptureActivity second = startScan(null);
        second.scanner.screenWidth = 1080;
        second.scanner.screenHeight = 2340;
        second.scanner.handleScanResult(qr(200));
        assertEquals(1.1f, second.scanner.camera.getCameraInfo().getZoomState().getValue().getZoomRatio(), 0.001f);
        assertEquals(WIFI, ScannerBase.getScanResult(shadowOf(second).getResultIntent()));
    }

    @Test
    public void torchSwitchShowsInTheDarkAndStaysWhileLit() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        // The light sensor is added before the activity starts, so it exists when the scanner
        // looks for sensors.
        shadowSensors.addSensor(light);
        CaptureActivity activity = startScan(null);
        View torch = activity.findViewById(com.xwkppp.sqzao.R.id.ivTorch);
        assertEquals(View.INVISIBLE, torch.getVisibility());

        // 10 lux counts as dark and shows the switch; with the torch on, 300 lux keeps it visible
        // so it can be turned off; only with the torch off does bright light hide it again.
        light(shadowSensors, light, 10f);
        assertEquals(View.VISIBLE, torch.getVisibility());
        torch.performClick();
        assertTrue(activity.scanner.isTorchOn());
        light(shadowSensors, light, 300f);
        assertEquals(View.VISIBLE, torch.getVisibility());
        torch.performClick();
        assertFalse(activity.scanner.isTorchOn());
        light(shadowSensors, light, 300f);
        assertEquals(View.INVISIBLE, torch.getVisibility());
    }

    private static void light(ShadowSensorManager sensors, Sensor sensor, float lux) {
        // Sends one reading, in lux, to every listener registered for the sensor.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{lux}).build());
    }
}
