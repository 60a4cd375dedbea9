/*
 * Robolectric tests for the main send screen. Files are picked through FilePickerActivity from the
 * files entry, or pictures through PictureSelector. The picker's result is then delivered back to
 * the screen, and SendFlow plays the scanner's answer and the receiver's network. The tests check
 * which files arrive whole, that nothing is sent when no file is left or Wi-Fi is off, and that
 * closing the screen releases the network.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import app.core.FileEntry;
import app.core.FilePickerActivity;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.welnovel.filetransmission1980.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class SelectFileActivityTest {
    /**
     * Declared before the controller, so SendFlow's constructor (database reset, permissions,
     * Wi-Fi on, receiver started) runs before the activity is set up.
     */
    private final SendFlow flow = new SendFlow();
    private final File root = Environment.getExternalStorageDirectory();
    private final ActivityController<SelectFileActivity> controller = Robolectric.buildActivity(SelectFileActivity.class).setup();
    private final SelectFileActivity activity = controller.get();

    @After
    public void close() throws Exception {
        flow.close();
    }

    @Test
    public void belowAndroid10TheFileGoesOnlyToTheJoinedNetwork() throws Exception {
        write(new File(root, "b.txt"), "hello".getBytes());
        // The intent that pick returns identifies the started request being answered; the result
        // itself carries no data Intent.
        shadowOf(activity).receiveResult(pick("b.txt"), Activity.RESULT_OK, null);
        assertEquals("hello", new String(Files.readAllBytes(flow.sendBelowQ(activity, 1).get(0).toPath())));
    }

    @Test
    public void closingBeforeAnySendReleasesTheNetwork() throws Exception {
        write(new File(root, "b.txt"), "hello".getBytes());
        shadowOf(activity).receiveResult(pick("b.txt"), Activity.RESULT_OK, null);
        SendFlow.scanWithoutGatewayThenClose(controller);
    }

    private static File write(File file, byte[] bytes) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Finds the row whose file name matches and clicks it; a missing name fails the test instead
     * of being skipped silently.
     */
    private static void tap(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((FileEntry) list.getItemAtPosition(i)).getFileName().equals(name)) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** Opens the file picker from the files entry, taps the given names (a folder opens, ".." goes back up) and confirms. */
    private Intent pick(String... names) {
        SendFlow.click(activity, R.id.con_03);
        // The screen must have started the picker for a result; its intent is used to build a real
        // FilePickerActivity.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
        ListView list = picker.findViewById(me.rosuh.filepicker.R.id.lv_files);
        for (String name : names) {
            // ".." goes back up one folder through the back press; every other name is tapped in
            // the current folder.
            if (name.equals("..")) picker.onBackPressed(); else tap(list, name);
        }
        picker.findViewById(me.rosuh.filepicker.R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Clears the picker's start so that the next started activity the test looks for is the
        // scanner.
        shadowOf(activity).clearNextStartedActivities();
        return intent;
    }

    @Test
    public void pickedFilesArriveWholeAfterTheScan() throws Exception {
        // 300,000 bytes from a fixed seed give a larger payload that is the same on every run, to
        // check that a bigger file arrives whole.
        byte[] big = new byte[300_000];
        new Random(1).nextBytes(big);
        write(new File(root, "docs/a.bin"), big);
        write(new File(root, "b.txt"), "hello".getBytes());
        write(new File(root, "c.txt"), "not chosen".getBytes());

        // Trace: open docs, pick a.bin, go back up, pick b.txt, then tap c.txt twice. The second
        // tap unpicks it, which is why exactly two files are expected below.
        shadowOf(activity).receiveResult(pick("docs", "a.bin", "..", "b.txt", "c.txt", "c.txt"), Activity.RESULT_OK, null);
        SendFlow.scanAndJoin(activity);

        List<File> received = flow.awaitReceived(2);
        assertEquals(2, received.size());
        // awaitReceived sorts by name, so a.bin comes before b.txt.
        assertArrayEquals(big, Files.readAllBytes(received.get(0).toPath()));
        assertEquals("hello", new String(Files.readAllBytes(received.get(1).toPath())));
    }

    @Test
    public void picturesFromThePicturePickerArriveAfterTheScan() throws Exception {
        File picture = write(new File(root, "DCIM/p.jpg"), "jpeg bytes".getBytes());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // PictureSelector drops taps in its first 600 ms
        SendFlow.click(activity, R.id.con_01);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Calls the selector's result listener directly with one image, in place of tapping
        // through the PictureSelector screens.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(LocalMedia.generateLocalMedia(picture.getPath(), "image/jpeg"))));
        SendFlow.scanAndJoin(activity);
        assertEquals("jpeg bytes", new String(Files.readAllBytes(flow.awaitReceived(1).get(0).toPath())));
    }

    @Test
    public void aSendStartingAsTheScreenClosesShowsNoDialog() throws Exception {
        write(new File(root, "e.txt"), "e".getBytes());
        shadowOf(activity).receiveResult(pick("e.txt"), Activity.RESULT_OK, null);
        SendFlow.scanAndJoin(activity);
        // The screen finishes right after the network comes up; the file must still arrive, and no
        // dialog may be shown.
        activity.finish();
        flow.awaitReceived(1);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noFileLeftOrWifiOffStartsNoScan() throws Exception {
        File gone = write(new File(root, "gone.txt"), "x".getBytes());
        Intent intent = pick("gone.txt");
        // The file is removed after it was picked, so the send finds nothing left: the screen
        // shows toast 03 and starts no scanner.
        gone.delete();
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.vbft_toast_03), SendFlow.toast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        write(new File(root, "d.txt"), "d".getBytes());
        ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        shadowOf(activity).receiveResult(pick("d.txt"), Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.vbft_toast_06), SendFlow.toast());
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
