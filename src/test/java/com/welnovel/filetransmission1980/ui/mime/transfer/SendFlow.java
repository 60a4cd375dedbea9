/*
 * Test harness for the send screens. Its constructor resets the database, grants permissions and
 * turns Wi-Fi on. It also starts a FileReceiverService on a thread pool that records each
 * connection's local address and hands the socket to a FileReceiverTask. Static helpers run the
 * main looper, click views and lay them out. The scan helpers answer the screen's CaptureActivity
 * request and fire onAvailable on every registered NetworkCallback with a network whose default
 * route points at this machine. awaitReceived polls the receive folder, and close stops the pool.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.IpPrefix;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import app.core.ScannerBase;

import com.king.zxing.CaptureActivity;
import com.welnovel.filetransmission1980.dao.VbftDatabaseManager;
import com.welnovel.filetransmission1980.service.FileReceiverService;
import com.welnovel.filetransmission1980.service.FileReceiverTask;
import com.welnovel.filetransmission1980.service.FileTransferRecorder;
import com.welnovel.filetransmission1980.utils.transfer.OnTransferChangeListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * A receiver on this machine (FileReceiverService with FileReceiverTask), permissions granted and
 * Wi-Fi on, and the steps after a send screen's start: the scanner's answer and the receiver's
 * network, whose gateway is this machine.
 */
final class SendFlow implements AutoCloseable {
    final Application app = RuntimeEnvironment.getApplication();
    final File receiveDir;
    /** The address each connection reached this machine at. */
    final List<InetAddress> reachedAt = Collections.synchronizedList(new ArrayList<>());
    private final ExecutorService pool = Executors.newCachedThreadPool();

    SendFlow() {
        freshDatabase(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        FileTransferRecorder recorder = new FileTransferRecorder(app);
        // Only the parent folder of the receive file for the name "x" is kept, as the folder in
        // which arrivals are looked for.
        receiveDir = recorder.getReceiveFile("x").getParentFile();
        // A listener whose every method does nothing and returns null, so transfer progress calls
        // go nowhere.
        OnTransferChangeListener quiet = (OnTransferChangeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OnTransferChangeListener.class}, (proxy, method, args) -> null);
        // The service runs on the pool; for each accepted socket it records the local address,
        // then runs a resumed FileReceiverTask on the same pool.
        pool.submit(new FileReceiverService(socket -> {
            reachedAt.add(socket.getLocalAddress());
            FileReceiverTask task = new FileReceiverTask(socket, quiet, recorder);
            task.resume();
            pool.submit(task);
        }));
    }

    /** VbftDatabaseManager is one per process, while each test has an app data folder of its own. */
    static VbftDatabaseManager freshDatabase(Context context) {
        try {
            // Clears the private static "instance" by reflection so that getInstance builds a new
            // database for the given context; a missing field fails the test with an
            // AssertionError.
            java.lang.reflect.Field instance = VbftDatabaseManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return VbftDatabaseManager.getInstance(context);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void layout(View view, int height) {
        // Exact specs of 1080 wide by the given height, so the view has that size no matter what
        // its layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** Answers the scanner with the receiver's QR text. */
    static void answerScan(Activity activity) {
        // The screen must have started the scanner for a result, and this checks it is
        // CaptureActivity before answering it with RESULT_OK.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(ScannerBase.SCAN_RESULT, "WIFI:T:WPA;S:x;P:y;;"));
    }

    /** Answers the scanner with the receiver's QR text, then brings up the receiver's network. */
    static void scanAndJoin(Activity activity) throws Exception {
        answerScan(activity);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(7);
        LinkProperties properties = new LinkProperties();
        properties.addRoute(new RouteInfo(new IpPrefix("0.0.0.0/0"), InetAddress.getByName("127.0.0.1"), null));
        shadowOf(cm).setLinkProperties(network, properties);
        // Walks a copy, so a callback that registers or unregisters while handling onAvailable
        // does not change the list being iterated.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(network);
        }
    }

    /**
     * Below Android 10, on another Wi-Fi whose gateway is 127.0.0.2: answers the scanner, brings up
     * that Wi-Fi again, then the scanned network, whose gateway is 127.0.0.1. Returns the files that
     * arrived, each sent to 127.0.0.1.
     */
    List<File> sendBelowQ(Activity activity, int count) throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(wifi.addNetwork(new WifiConfiguration()));
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0200007F; // 127.0.0.2
        shadowOf(wifi).setDhcpInfo(dhcp);
        // SDK_INT reads as P only while the scan result is handled, so the screen takes its
        // pre-Android-10 path; finally restores the value even if answerScan throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            answerScan(activity);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        available(activity, ShadowNetwork.newInstance(7));
        List<WifiConfiguration> added = wifi.getConfiguredNetworks();
        shadowOf(info).setNetworkId(added.get(added.size() - 1).networkId);
        dhcp.gateway = 0x0100007F; // 127.0.0.1
        available(activity, ShadowNetwork.newInstance(8));
        List<File> files = awaitReceived(count);
        assertEquals(Collections.nCopies(count, InetAddress.getByName("127.0.0.1")), reachedAt);
        return files;
    }

    private static void available(Activity activity, Network network) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(network);
        }
        idle();
    }

    /**
     * Answers the scanner; the receiver's network comes up without a default route, so nothing is
     * sent; then the screen closes and lets go of the network.
     */
    static void scanWithoutGatewayThenClose(ActivityController<? extends Activity> controller) {
        answerScan(controller.get());
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Exactly one network callback must be registered for the scanned network.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        // No link properties were set for network 7, so it has no default route and the screen has
        // no receiver address; the failure toast is expected.
        shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(7));
        assertEquals("获取接收端IP失败，请重试", toast());
        controller.destroy();
        // Destroying the screen must unregister its callback and leave no network bound to the
        // process.
        assertEquals(0, shadowOf(cm).getNetworkCallbacks().size());
        assertNull(cm.getBoundNetworkForProcess());
    }

    /** The files that arrived whole, by name, once there are count of them (or after 15 s). */
    List<File> awaitReceived(int count) throws InterruptedException {
        List<File> files = new ArrayList<>();
        // At most 300 rounds of 50 ms (15 s). Each round lists the folder again from scratch and
        // leaves out ".part" files, which are still being written; a missing folder lists as null
        // and adds nothing.
        for (int i = 0; i < 300 && files.size() < count; i++) {
            idle();
            Thread.sleep(50);
            files.clear();
            File[] listed = receiveDir.listFiles((dir, name) -> !name.endsWith(".part"));
            if (listed != null) files.addAll(Arrays.asList(listed));
        }
        idle();
        // Sorted by name so that callers can index the files in a predictable order.
        files.sort((a, b) -> a.getName().compareTo(b.getName()));
        return files;
    }

    @Override
    public void close() throws InterruptedException {
        // shutdownNow interrupts the receiver and task threads; then it waits up to 3 s for them
        // to end.
        pool.shutdownNow();
        pool.awaitTermination(3, TimeUnit.SECONDS);
    }
}
