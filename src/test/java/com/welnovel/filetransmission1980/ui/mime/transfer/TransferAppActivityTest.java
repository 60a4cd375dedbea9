/*
 * Drives the app-transfer screen under Robolectric: each test registers a launcher app labelled
 * Notes, whose APK is a file in the app's cache, then opens the activity and waits for its list to
 * fill. Most tests then tap Notes' row and press start. The helpers poll in rounds of a 50 ms
 * sleep plus SendFlow.idle(), because the list and the copying finish asynchronously. One SendFlow
 * in a field serves every helper and test and is closed after each test. Tests check the received
 * file's name and bytes, the stored transmission record, and that a later send picks up a
 * rewritten APK.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.dao.VbftDatabaseManager;
import com.welnovel.filetransmission1980.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission1980.ui.adapter.AppAdm2Adapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class TransferAppActivityTest {
    /**
     * Its app context supplies the cache dir and package manager that openWithNotes fills.
     */
    private final SendFlow flow = new SendFlow();

    @After
    public void close() throws Exception {
        flow.close();
    }

    /** Installs an app "Notes" whose APK at cache/base.apk holds the bytes, and opens the screen. */
    private ActivityController<TransferAppActivity> openWithNotes(byte[] apk) throws Exception {
        // The ApplicationInfo's sourceDir points at this file, so its bytes are what the tests
        // expect to arrive. The last test rewrites it to stand for an app update.
        File source = new File(flow.app.getCacheDir(), "base.apk");
        Files.write(source.toPath(), apk);
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.notes";
        info.name = "Notes";
        info.nonLocalizedLabel = "Notes";
        info.sourceDir = source.getPath();
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.applicationInfo = info;
        resolveInfo.activityInfo.packageName = info.packageName;
        resolveInfo.activityInfo.name = "com.example.notes.Main";
        // Notes is only resolvable through a MAIN/LAUNCHER intent, so the screen has to find it by
        // that query to list it.
        shadowOf(flow.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);
        return Robolectric.buildActivity(TransferAppActivity.class).setup();
    }

    /** Waits until the list shows this machine's app and Notes, and returns Notes' row. */
    private static int notesRow(RecyclerView list) throws InterruptedException {
        // Stops early once two rows exist. After 100 rounds (about 5 s) it goes on without
        // failing, and the search below then only ends if a row labelled Notes exists.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            SendFlow.idle();
        }
        AppAdm2Adapter adapter = (AppAdm2Adapter) list.getAdapter();
        int notes = 0;
        while (!"Notes".equals(adapter.getItem(notes).getLabel())) notes++;
        return notes;
    }

    /** Lists an app "Notes" whose APK holds "apk", picks it and presses start. */
    private ActivityController<TransferAppActivity> startWithNotes() throws Exception {
        ActivityController<TransferAppActivity> controller = openWithNotes("apk".getBytes());
        RecyclerView list = controller.get().findViewById(R.id.recycler);
        tapAndShow(list, notesRow(list));
        start(controller.get());
        return controller;
    }

    @Test
    public void belowAndroid10TheApkGoesOnlyToTheJoinedNetwork() throws Exception {
        // The first file that sendBelowQ returns for this started screen must hold exactly the
        // three bytes written by startWithNotes.
        assertEquals("apk", new String(Files.readAllBytes(flow.sendBelowQ(startWithNotes().get(), 1).get(0).toPath())));
    }

    @Test
    public void aSecondScanReplacesTheFirstAndClosingReleasesTheNetwork() throws Exception {
        // Starts a second time on the same screen after the first scan is answered. This test has
        // no asserts of its own, so failures come from the SendFlow calls.
        ActivityController<TransferAppActivity> controller = startWithNotes();
        SendFlow.answerScan(controller.get());
        start(controller.get());
        SendFlow.scanWithoutGatewayThenClose(controller);
    }

    private static int tapAndShow(RecyclerView list, int position) {
        // Lays the list out before and after the click, so the row has a view holder to click. The
        // holder is looked up again, because the click may rebind it with the toggled mark.
        SendFlow.layout(list, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        SendFlow.layout(list, 2000);
        ImageView mark = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_se);
        // Returns the resource id the mark was drawn from, so tests can compare it with R.mipmap
        // ids.
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    /** Presses start, then waits while the APKs are copied until the scanner is opened. */
    private static void start(TransferAppActivity activity) throws InterruptedException {
        SendFlow.click(activity, R.id.tv_start);
        // Peeking leaves the started intent queued for later checks. The loop gives up silently
        // after 100 rounds (about 5 s).
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(50);
            SendFlow.idle();
        }
    }

    @Test
    public void listsAppsTogglesAndSendsTheChosenApk() throws Exception {
        // Seeded, so every run sends the same 200,000 bytes.
        byte[] apk = new byte[200_000];
        new Random(2).nextBytes(apk);
        TransferAppActivity activity = openWithNotes(apk).get();
        File source = new File(flow.app.getCacheDir(), "base.apk");
        RecyclerView list = activity.findViewById(R.id.recycler);
        int notes = notesRow(list);

        // One tap selects Notes and a second tap clears it. With nothing chosen, pressing start
        // must queue no activity for result.
        assertEquals(R.mipmap.lib_ic_selected, tapAndShow(list, notes));
        assertEquals(R.mipmap.lib_ic_unchecked2, tapAndShow(list, notes));
        SendFlow.click(activity, R.id.tv_start);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Reselects Notes, which the second tap above left unchecked.
        tapAndShow(list, notes);
        start(activity);
        SendFlow.scanAndJoin(activity);
        List<File> received = flow.awaitReceived(1);
        // The received file is named after the app's label, not after base.apk.
        assertEquals("Notesv.apk", received.get(0).getName());
        assertArrayEquals(apk, Files.readAllBytes(received.get(0).toPath()));
        List<TransmissionRecordEntity> records = VbftDatabaseManager.getInstance(activity).getTransmissionRecordDao().getRecordsByType("type_apk");
        // One send leaves exactly one such record.
        assertEquals(1, records.size());
        assertEquals("send", records.get(0).getType());

        // Once the app is updated, its new APK is sent, not the copy from the earlier send.
        new Random(3).nextBytes(apk);
        // Seed 3 gives new bytes of the same length, written over the installed APK at the same
        // path.
        Files.write(source.toPath(), apk);
        start(activity);
        SendFlow.scanAndJoin(activity);
        // The receiver may still hold the earlier copy, so this rereads received.get(0) for up to
        // 300 rounds (about 15 s) until it matches.
        for (int i = 0; i < 300 && !Arrays.equals(apk, Files.readAllBytes(received.get(0).toPath())); i++) {
            Thread.sleep(50);
            SendFlow.idle();
        }
        assertArrayEquals(apk, Files.readAllBytes(received.get(0).toPath()));
    }
}
