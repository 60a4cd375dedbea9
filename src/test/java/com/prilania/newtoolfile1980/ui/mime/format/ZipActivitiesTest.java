/*
 * Robolectric tests of compressing, extracting and the record list. Setup resets the database
 * singleton and makes io work run inline. Source files are written under external storage; the
 * test waits until the picker lists the expected number of them, ticks every row and starts. It
 * then checks the archive or extracted file in the FileTools folder and the record stored under
 * the matching key. The record screen is also driven through its popup (rename, delete) and
 * through manage-mode select-all delete.
 */
package com.prilania.newtoolfile1980.ui.mime.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ZipUtils;
import com.prilania.newtoolfile1980.dao.DatabaseManager;
import com.prilania.newtoolfile1980.entitys.RecordTransEntity;
import com.xwkppp.sqzao.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ZipActivitiesTest {
    private final File sd = Environment.getExternalStorageDirectory();
    /**
     * The folder where both compress and extract are expected to write their output.
     */
    private final File out = new File(sd, "FileTools");

    @Before
    public void setUp() throws Exception {
        // Each test has its own app data folder, so the database singleton starts over.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Database reset comes first so the activity opens a fresh database; with the trampoline,
        // background work finishes before its result reaches the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds, idling the main looper each
     * round; the final assertion fails if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Fixed-size measure and layout so the recycler binds its rows and holders can be looked up by
     * position.
     */
    private static RecyclerView laidOut(View root) {
        RecyclerView recycler = root.findViewById(R.id.recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    /**
     * Idles the looper after each click so dialogs, toasts and posted results appear before the
     * next step.
     */
    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    /**
     * Reads straight from the DAO, so the checks see what was stored rather than what the screen
     * shows.
     */
    private static List<RecordTransEntity> records(String key) {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordTransformDao().getRecordsByKey(key);
    }

    /**
     * type 0 compresses and type 1 extracts in these tests; files is how many candidates the
     * picker must list before the test goes on.
     */
    private static ZipAndCompressActivity startZip(int type, int files) throws InterruptedException {
        ZipAndCompressActivity activity = Robolectric.buildActivity(ZipAndCompressActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        await(() -> activity.fileAdapter.getItemCount() == files);
        return activity;
    }

    /** Ticks every listed file and presses start. */
    private static void chooseAllAndStart(ZipAndCompressActivity activity) {
        RecyclerView recycler = laidOut(activity.getWindow().getDecorView());
        for (int i = 0; i < activity.fileAdapter.getItemCount(); i++) {
            // The layout done once before the loop covers every row, since only a few files are
            // listed.
            click(recycler.findViewHolderForAdapterPosition(i).itemView, R.id.iv_select);
        }
        click(activity.getWindow().getDecorView(), R.id.tv_start);
    }

    @Test
    public void compressZipsTheChosenFilesAndRecordsIt() throws Exception {
        write(new File(sd, "Documents/a.docx"), "alpha");
        write(new File(sd, "Download/b.pdf"), "beta");
        ZipAndCompressActivity activity = startZip(0, 2);
        // Start with no selection is refused with a toast and creates no record.
        click(activity.getWindow().getDecorView(), R.id.tv_start);
        // utilcode's toast shows its text in a view of its own.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请选择文件", toast.getText().toString());

        chooseAllAndStart(activity);
        // Exactly one compress record must exist, and its archive sits directly in FileTools.
        List<RecordTransEntity> records = records(ZipRecordActivity.FILE_COMPRESS);
        assertEquals(1, records.size());
        File zip = new File(records.get(0).getPath());
        assertEquals(out, zip.getParentFile());
        File unpacked = new File(sd, "check");
        List<String> names = new ArrayList<>();
        // Pairs each entry's name with its content; sorting makes the check independent of archive
        // entry order.
        for (File f : ZipUtils.unzipFile(zip, unpacked)) names.add(f.getName() + "=" + new String(Files.readAllBytes(f.toPath())));
        names.sort(null);
        assertEquals(Arrays.asList("a.docx=alpha", "b.pdf=beta"), names);
    }

    @Test
    public void extractUnpacksTheChosenZipAndRecordsIt() throws Exception {
        // The inner file lives in the cache folder, outside external storage, so only in.zip is
        // listed as a candidate.
        File inner = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt"), "inside");
        File zip = new File(sd, "Download/in.zip");
        zip.getParentFile().mkdirs();
        ZipUtils.zipFile(inner, zip);
        chooseAllAndStart(startZip(1, 1));
        // The entry is extracted into FileTools; the record stores the source archive's path, and
        // no compress record appears.
        assertEquals("inside", new String(Files.readAllBytes(new File(out, "note.txt").toPath())));
        assertEquals(zip.getPath(), records(ZipRecordActivity.FILE_UNZIP).get(0).getPath());
        assertTrue(records(ZipRecordActivity.FILE_COMPRESS).isEmpty());
    }

    /**
     * Each path gets a small placeholder file and a FILE_COMPRESS record, then the record list
     * opens with type 0.
     */
    private static ZipRecordActivity startRecords(String... paths) throws Exception {
        for (String path : paths) {
            RecordTransEntity entity = new RecordTransEntity();
            entity.setPath(write(new File(path), "zip").getPath());
            entity.setName(new File(path).getName());
            entity.setKey(ZipRecordActivity.FILE_COMPRESS);
            DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordTransformDao().insert(entity);
        }
        ZipRecordActivity activity = Robolectric.buildActivity(ZipRecordActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Taps confirm in whichever dialog is latest and idles the looper.
     */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm);
    }

    @Test
    public void recordPopupRenamesAndDeletes() throws Exception {
        ZipRecordActivity activity = startRecords(new File(Environment.getExternalStorageDirectory(), "FileTools/r.zip").getPath());
        View row = laidOut(activity.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView;
        click(row, R.id.iv_more);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_rename);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("renamed");
        // The new name keeps the ".zip" extension; both the file on disk and the stored record
        // path must change.
        confirm();
        File renamed = new File(Environment.getExternalStorageDirectory(), "FileTools/renamed.zip");
        assertTrue(renamed.exists());
        assertEquals(renamed.getPath(), records(ZipRecordActivity.FILE_COMPRESS).get(0).getPath());

        // Row views are fetched again after the rename, because the list may have rebound them.
        row = laidOut(activity.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView;
        click(row, R.id.iv_more);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_del);
        confirm();
        // Deletion removes the record in the background, so the test waits for the database to be
        // empty before checking the empty view.
        await(() -> records(ZipRecordActivity.FILE_COMPRESS).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void manageModeSelectsAllAndDeletes() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "FileTools");
        ZipRecordActivity activity = startRecords(new File(dir, "1.zip").getPath(), new File(dir, "2.zip").getPath());
        View root = activity.getWindow().getDecorView();
        assertEquals(View.GONE, activity.findViewById(R.id.cl_bottom).getVisibility());
        click(root, R.id.tv_title_right);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_bottom).getVisibility());
        click(root, R.id.tv_all);
        click(root, R.id.tv_start);
        confirm();
        assertTrue(records(ZipRecordActivity.FILE_COMPRESS).isEmpty());
        // Manage-mode delete removes only the records; the archive file stays on disk.
        assertTrue(new File(dir, "1.zip").exists());
    }
}
