/*
 * Drives the per-row popup of the compressed-file record list in Robolectric. One record for a
 * real 12-byte file is put in the database, the list activity is started, and the row's more
 * button opens the popup. Each action row is then tapped: the info dialog must show name, path and
 * size, and share must start a chooser around a send intent whose stream is the file's content
 * URI. The database singleton is reset first so the record lands in this test's app storage.
 */
package com.library.middle.widget.pop;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.newtoolfile1980.dao.DatabaseManager;
import com.prilania.newtoolfile1980.entitys.RecordTransEntity;
import com.prilania.newtoolfile1980.ui.mime.format.ZipRecordActivity;
import com.xwkppp.sqzao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The file popup of a record list: its info and share rows, as ZipRecordActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class FileEditPopupTest {

    /**
     * Measuring and laying out at a fixed 1080x1920 makes the recycler bind its rows, without
     * which the holder for position 0 would be null; idling the looper lets the popup show.
     */
    private static void openMorePopup(ZipRecordActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps a row of the latest dialog and checks the popup closed; the dialog returned is whatever
     * is latest afterwards, i.e. the one the tap opened, if any.
     */
    private static Dialog tapInPopup(int id) {
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void infoShowsTheFileAndShareHandsItOnThroughTheFileProvider() throws Exception {
        // Clears the static singleton so the next getInstance builds the database against this
        // test's application.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        File file = new File(Environment.getExternalStorageDirectory(), "FileTools/box.zip");
        file.getParentFile().mkdirs();
        // "twelve bytes" is exactly 12 bytes long, which is why the size row is expected to read
        // "12.00B".
        Files.write(file.toPath(), "twelve bytes".getBytes());
        RecordTransEntity record = new RecordTransEntity();
        record.setPath(file.getPath());
        record.setName(file.getName());
        // The record is keyed FILE_COMPRESS, the key the activity started with type 0 is expected
        // to list.
        record.setKey(ZipRecordActivity.FILE_COMPRESS);
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordTransformDao().insert(record);
        ZipRecordActivity activity = Robolectric.buildActivity(ZipRecordActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        ShadowLooper.idleMainLooper();

        openMorePopup(activity);
        Dialog info = tapInPopup(R.id.ll_info);
        assertEquals("box.zip", ((TextView) info.findViewById(R.id.tv_name_02)).getText().toString());
        assertEquals(file.getPath(), ((TextView) info.findViewById(R.id.tv_02)).getText().toString());
        assertEquals("12.00B", ((TextView) info.findViewById(R.id.tv_03)).getText().toString());
        info.findViewById(R.id.iv_cancel).performClick();
        assertFalse(info.isShowing());

        openMorePopup(activity);
        tapInPopup(R.id.ll_share);
        // Share starts a chooser; the actual send intent rides inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/zip", send.getType());
        // The stream must equal the URI FileProvider builds for the same file under this
        // authority, not a plain file URI.
        assertEquals(FileProvider.getUriForFile(activity, "com.xwkppp.sqzao.fileProvider", file),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Masking keeps only the read-grant bit, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
