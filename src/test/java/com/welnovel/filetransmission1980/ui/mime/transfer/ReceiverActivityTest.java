/*
 * Runs the receive screen on a Wi-Fi shadow that reports a fixed local-only hotspot. The main test
 * checks the shown name, password and QR code, a whole file sent over loopback and recorded,
 * refusal of bytes whose MD5 does not match their header, and a sender cut off when the screen
 * closes. Two shorter tests cover a hotspot that starts after the screen is gone and a screen
 * without location permission. The shadow's static flags are the state the tests read; await
 * drives the main looper from the test thread while sender threads run.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.dao.VbftDatabaseManager;
import com.welnovel.filetransmission1980.entitys.FileTransfer;
import com.welnovel.filetransmission1980.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission1980.service.FileReceiverService;
import com.welnovel.filetransmission1980.service.FileSenderTask;
import com.welnovel.filetransmission1980.utils.transfer.OnTransferChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ReceiverActivityTest.ShadowHotspotWifiManager.class)
public class ReceiverActivityTest {

    /** Robolectric's Wi-Fi shadow, plus the host's local-only hotspot, which it lacks. */
    @Implements(WifiManager.class)
    public static class ShadowHotspotWifiManager extends ShadowWifiManager {
        /**
         * Static, so a test can read them after the screen made its calls; a test that checks one
         * sets it to false first.
         */
        static boolean started, stopped;
        /**
         * The real manager is needed to build the reservation, an inner class of WifiManager.
         */
        @RealObject
        WifiManager realManager;

        @Implementation
        protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler) {
            // Set before the callback is posted, so it records the request even when the screen
            // closes before the callback runs.
            started = true;
            SoftApConfiguration config = new SoftApConfiguration.Builder().setSsid("Recv-42")
                    .setPassphrase("pass1234", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
            // LocalOnlyHotspotReservation is a non-static inner class, hence the realManager.new
            // form.
            WifiManager.LocalOnlyHotspotReservation reservation = realManager.new LocalOnlyHotspotReservation(config);
            // The callback is posted to the given handler rather than called here, so it runs only
            // when that handler's looper is idled.
            handler.post(() -> callback.onStarted(reservation));
        }

        @Implementation
        protected void stopLocalOnlyHotspot() {
            stopped = true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    {
        // An instance initializer runs once per test instance, before the test method, so each
        // test starts from the database state set here.
        SendFlow.freshDatabase(app);
    }

    @Test
    public void showsHotspotAndReceivesWholeFilesOnly() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<ReceiverActivity> controller = Robolectric.buildActivity(ReceiverActivity.class).setup();
        ReceiverActivity activity = controller.get();
        // Idling runs the posted onStarted, which fills in the hotspot name, password and QR code
        // checked below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.vbft_hint_09) + "Recv-42",
                ((TextView) activity.findViewById(R.id.txt_hot_spot_name)).getText().toString());
        assertEquals(activity.getString(R.string.vbft_hint_10) + "pass1234",
                ((TextView) activity.findViewById(R.id.txt_hot_spot_ps)).getText().toString());
        // The drawable is read back as pixels and decoded, so the check is on what the QR image
        // encodes, not on how it was drawn.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String qrText = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The Wi-Fi QR format: T is the security type, S the network name, P the passphrase,
        // closed by ";;".
        assertEquals("WIFI:T:WPA;S:Recv-42;P:pass1234;;", qrText);

        // A picture sent with FileSenderTask arrives whole and is recorded as a received picture.
        File source = new File(app.getCacheDir(), "photo.jpg");
        // 300,000 bytes from a seeded Random, the same on every run, enough to need more than one
        // read on the receiving side.
        byte[] bytes = new byte[300_000];
        new Random(7).nextBytes(bytes);
        Files.write(source.toPath(), bytes);
        BlockingQueue<String> outcomes = new LinkedBlockingQueue<>();
        // A dynamic proxy stands in for the listener: only calls whose method name starts with
        // "onTransfer" are queued, and every call returns null.
        OnTransferChangeListener listener = (OnTransferChangeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{OnTransferChangeListener.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("onTransfer")) outcomes.add(method.getName());
                    return null;
                });
        // The sender reaches the receiver in the same process over loopback.
        String loopback = InetAddress.getLoopbackAddress().getHostAddress();
        // The sender blocks on its socket, so it runs on its own thread while await idles the main
        // looper here.
        new Thread(new FileSenderTask(new FileTransfer(source), loopback, listener, null)).start();
        assertEquals("onTransferSucceed", await(outcomes::poll));
        // The record can land after the success callback, so it is polled separately; an empty
        // list counts as not yet.
        List<TransmissionRecordEntity> pictures = await(() -> {
            List<TransmissionRecordEntity> list = VbftDatabaseManager.getInstance(app).getTransmissionRecordDao().getRecordsByType("type_picture");
            return list.isEmpty() ? null : list;
        });
        // The file is stored under "receive" in the external files dir, by the sent file's name.
        File received = new File(app.getExternalFilesDir(null), "receive/photo.jpg");
        assertArrayEquals(bytes, Files.readAllBytes(received.toPath()));
        assertEquals(1, pictures.size());
        // The record's own type is "receive", while it is found through the "type_picture" query.
        assertEquals("receive", pictures.get(0).getType());
        assertEquals(received.getAbsolutePath(), pictures.get(0).getPath());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("接收完成：photo.jpg", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The dialog ends at the file's name and 100%.
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());

        // Bytes that do not match the header's MD5 are refused and leave neither file nor record.
        try (Socket socket = new Socket(loopback, FileReceiverService.PORT)) {
            // A header written by hand in the order the receiver reads it: name, length, an MD5
            // hex string, a further string, then the bytes; the 32-digit hash does not match the
            // four bytes sent.
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeUTF("song.mp3");
            out.writeLong(4);
            out.writeUTF("0123456789abcdef0123456789abcdef");
            out.writeUTF("tester");
            out.write(new byte[]{1, 2, 3, 4});
            out.flush();
            // A 50 ms read timeout makes each await poll return instead of blocking the test
            // thread.
            socket.setSoTimeout(50);
            // A timeout gives null, so await keeps polling; otherwise read returns the first byte
            // the receiver sends back, or -1 once the stream ends.
            int answer = await(() -> {
                try {
                    return socket.getInputStream().read();
                } catch (SocketTimeoutException e) {
                    return null;
                }
            });
            // 0 is the reply expected when the file is refused.
            assertEquals(0, answer);
        }
        // Idling first lets any record or dialog work the receiver posted run before the checks
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VbftDatabaseManager.getInstance(app).getTransmissionRecordDao().getRecordsByType("type_audio").isEmpty());
        assertFalse(new File(app.getExternalFilesDir(null), "receive/song.mp3").exists());

        // A sender that connects as the screen closes is cut off, and the hotspot's thread ends.
        new Thread(new FileSenderTask(new FileTransfer(source), loopback, listener, null)).start();
        // Waits, at most 500 x 10 ms, until the main looper has work queued, so the screen closes
        // while the sender is connecting.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        controller.pause().stop().destroy();
        // The cut-off sender reports failure rather than success.
        assertEquals("onTransferFailed", await(outcomes::poll));
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Each thread of the screen's HandlerThread type gets up to 2 s to end and must not be
            // alive after that.
            if (thread instanceof ReceiverActivity.HandlerThread) thread.join(2000);
            assertFalse(thread instanceof ReceiverActivity.HandlerThread && thread.isAlive());
        }
    }

    @Test
    public void hotspotStartedAfterTheScreenClosedIsStoppedAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Reset here because the flag is static and another test may already have set it.
        ShadowHotspotWifiManager.stopped = false;
        // Created and destroyed without resuming; the idle after it runs the posted onStarted only
        // once the screen is gone, and the hotspot must be stopped again.
        Robolectric.buildActivity(ReceiverActivity.class).create().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowHotspotWifiManager.stopped);
    }

    @Test
    public void withoutLocationPermissionNoHotspotStarts() {
        // No permission is granted in this test, so the screen must not even ask for a hotspot.
        ShadowHotspotWifiManager.started = false;
        ReceiverActivity activity = Robolectric.buildActivity(ReceiverActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowHotspotWifiManager.started);
        // No QR image is set either.
        assertNull(((ImageView) activity.findViewById(R.id.img_qr)).getDrawable());
    }

    /** Runs the main looper until check gives a value. */
    private static <T> T await(Callable<T> check) throws Exception {
        // Up to 300 rounds of 50 ms, about 15 s: each round idles the main looper, then asks
        // check; null means not yet, and an exception from check ends the wait at once.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.call();
            if (value != null) return value;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
