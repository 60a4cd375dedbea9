/*
 * Robolectric tests for the received-files screen opened for one file type. Each test stores
 * receive records through the DAO, each backed by a real 2048-byte file in the app's "receive"
 * external folder, and then opens the screen. It drives rows and dialogs by running the main
 * looper after every action. The row helper forces a layout so that view holders exist, and
 * clickInDialog acts on whichever dialog opened last, so the steps must follow the order in which
 * the dialogs appear.
 */
package com.welnovel.filetransmission1980.ui.mime.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.dao.TransmissionRecordDao;
import com.welnovel.filetransmission1980.entitys.TransmissionRecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ReceiverListActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test gets a newly reset database
     * singleton before any record is inserted.
     */
    private final TransmissionRecordDao dao = SendFlow.freshDatabase(context).getTransmissionRecordDao();

    /**
     * Writes a real file so that rename and delete have something on disk to act on; the size text
     * and the original size both match the 2048 bytes written.
     */
    private TransmissionRecordEntity record(String name, String fileType, long time) throws Exception {
        File file = new File(context.getExternalFilesDir("receive"), name);
        Files.write(file.toPath(), new byte[2048]);
        TransmissionRecordEntity entity = new TransmissionRecordEntity();
        entity.setName(name);
        entity.setPath(file.getAbsolutePath());
        entity.setSize("2.00KB");
        entity.setOriginalSize(2048);
        entity.setCreateTime(time);
        entity.setType("receive");
        entity.setFileType(fileType);
        dao.insert(entity);
        return entity;
    }

    private ReceiverListActivity open(String type) {
        Intent intent = new Intent(context, ReceiverListActivity.class).putExtra("type", type);
        // setup() takes the activity through create, start and resume; the idle afterwards lets
        // work posted to the main looper, such as the loaded list, take effect before the test
        // reads views.
        ReceiverListActivity activity = Robolectric.buildActivity(ReceiverListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(ReceiverListActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // RecyclerView binds no holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null for an unbound position, so without these
        // two calls the next line would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void clickInDialog(int id) {
        // Works only on the most recently shown dialog, so a confirm click lands on whatever
        // dialog the previous step opened.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void listsOneTypeAndRenamesAndDeletesAfterAsking() throws Exception {
        // trip.mp4 is one second newer than clip.mp4 and is expected at row 0, so the list shows
        // the newest record first and clip.mp4 sits at row 1.
        long time = 1_700_000_000_000L;
        record("clip.mp4", "type_video", time);
        record("trip.mp4", "type_video", time + 1000);
        // A record of another type, which must neither be listed nor be touched by the delete
        // (checked at the end).
        record("tool.apk", "type_apk", time);
        ReceiverListActivity activity = open("type_video");

        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("trip.mp4", text(row(activity, 0), R.id.tv_name));
        // The time line is the creation time in the default locale's format, then three spaces,
        // then the stored size text.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(time);
        assertEquals(date + "   2.00KB", text(row(activity, 1), R.id.tv_time));

        // Rename: an empty or unchanged name is refused; a new one keeps the extension.
        row(activity, 1).findViewById(R.id.iv_more).performClick();
        idle();
        // Row 1 is clip.mp4, so the rename dialog shows its name without the ".mp4" extension.
        clickInDialog(com.library.middle.R.id.ll_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText input = rename.findViewById(com.library.middle.R.id.et_input);
        assertEquals("clip", input.getText().toString());
        input.setText(" ");
        clickInDialog(com.library.middle.R.id.tv_confirm);
        input.setText("clip");
        clickInDialog(com.library.middle.R.id.tv_confirm);
        // Both the blank name and the unchanged name left the dialog open, which shows that
        // neither was accepted.
        assertTrue(rename.isShowing());
        input.setText("holiday");
        clickInDialog(com.library.middle.R.id.tv_confirm);
        File renamed = new File(context.getExternalFilesDir("receive"), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(new File(context.getExternalFilesDir("receive"), "clip.mp4").exists());
        // After the rename, the record at index 1 of the DAO's list has both its name and its path
        // changed to the new file.
        List<TransmissionRecordEntity> videos = dao.getRecordsByType("type_video");
        assertEquals("holiday.mp4", videos.get(1).getName());
        assertEquals(renamed.getAbsolutePath(), videos.get(1).getPath());

        // Delete asks first; the record goes only on confirm.
        row(activity, 0).findViewById(R.id.iv_more).performClick();
        idle();
        clickInDialog(com.library.middle.R.id.ll_del);
        // Choosing delete only opens a confirmation dialog, so both video records are still stored
        // at this point.
        assertEquals(2, dao.getRecordsByType("type_video").size());
        clickInDialog(com.library.middle.R.id.tv_confirm);
        videos = dao.getRecordsByType("type_video");
        assertEquals(1, videos.size());
        assertEquals("holiday.mp4", videos.get(0).getName());
        // The adapter drops the deleted row as well as the DAO.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(1, dao.getRecordsByType("type_apk").size());
    }

    @Test
    public void manageModeSelectsAllAndDeletesThenShowsEmptyText() throws Exception {
        record("a.mp3", "type_audio", 1_000L);
        record("b.mp3", "type_audio", 2_000L);
        ReceiverListActivity activity = open("type_audio");

        // The title's right-hand button switches to manage mode, which shows the bottom bar and a
        // select icon on every row.
        activity.findViewById(R.id.tv_title_right).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.iv_select).getVisibility());
        // A row picked by hand before select-all is selected once, so one tap unpicks it.
        row(activity, 0).findViewById(R.id.iv_select).performClick();
        activity.findViewById(R.id.tv_all).performClick();
        row(activity, 0).findViewById(R.id.iv_select).performClick();
        // Trace: the hand-picked row gives 1 selected, select-all gives 2 (not 3), and tapping row
        // 0 again gives 1. The next tap brings the count back to 2, so both records are deleted.
        // transAdapter is read directly as a field of the activity.
        assertEquals(1, activity.transAdapter.getSelectedFiles().size());
        row(activity, 0).findViewById(R.id.iv_select).performClick();
        activity.findViewById(R.id.tv_start).performClick();
        idle();
        // Starting the delete only asks for confirmation; the records stay until the confirm tap.
        assertEquals(2, dao.getRecordsByType("type_audio").size());
        clickInDialog(com.library.middle.R.id.tv_confirm);
        assertTrue(dao.getRecordsByType("type_audio").isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }
}
