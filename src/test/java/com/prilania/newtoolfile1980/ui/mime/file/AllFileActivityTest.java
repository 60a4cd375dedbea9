/*
 * Robolectric tests of the file browser activity. Files are written under external storage, the
 * activity is opened with an extension filter, and each test waits until the background listing
 * has filled the adapter. They cover opening each file kind and the row menu (copy path, rename,
 * info, delete). They also cover manage mode with select-all delete, and picker mode, which
 * returns chosen paths as the activity result. FileProvider's static root cache is cleared before
 * each test.
 */
package com.prilania.newtoolfile1980.ui.mime.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.FileUtils2;

import com.welnovel.filetransmission1980.ui.mime.play.AudioShowActivity;
import com.welnovel.filetransmission1980.ui.mime.play.VideoShowActivity;
import com.xwkppp.sqzao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AllFileActivityTest {
    /** FileProvider keeps each authority's roots in a static cache; each test has its own storage. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // sCache is private, so it is reached by reflection; a stale entry would map URIs onto an
        // earlier test's storage folder.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }


    /**
     * Writes the relative path itself as the content, so every file is non-empty; parent folders
     * are created first.
     */
    private static File file(String path) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), path.getBytes());
        return f;
    }

    /**
     * Polls up to 300 times with a 10 ms sleep, about three seconds of wall time, idling the main
     * looper each round so results posted from background threads get delivered; the final
     * assertion fails the test if the condition never held.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A count of 0 waits for the empty view instead, because an empty adapter alone cannot be told
     * apart from a listing that has not finished.
     */
    private static AllFileActivity open(String[] filter, boolean toEdit, int count) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllFileActivity.class)
                .putExtra("filterArray", filter).putExtra("title", "t").putExtra("toEdit", toEdit);
        AllFileActivity activity = Robolectric.buildActivity(AllFileActivity.class, intent).setup().get();
        waitUntil(() -> count == 0 ? activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE
                : activity.fileAdapter.getItemCount() == count);
        return activity;
    }

    /**
     * Layout at a fixed size makes the rows bind; a viewId of 0 returns the whole row rather than
     * a child.
     */
    private static View row(Activity activity, int position, int viewId) {
        RecyclerView rv = activity.findViewById(R.id.recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return viewId == 0 ? item : item.findViewById(viewId);
    }

    /** Picks an entry of the more menu of a row: 0 copy, 1 rename, 2 delete, 3 info. */
    private static void more(Activity activity, int entry) {
        row(activity, 0, R.id.iv_more).performClick();
        // The menu is a PopupWindow, not a dialog, so it is taken from the application shadow, and
        // the entry index is the child's position in its content view.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call consumes one started intent, so consecutive calls return consecutive starts.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsEachKindAndATapOpensIt() throws Exception {
        File doc = file("Documents/report.pdf");
        File picture = file("Pictures/photo.jpg");
        File video = file("Movies/clip.mp4");
        File song = file("Music/song.mp3");
        // The file under a dot-folder is also a pdf, so the expected count of 1 below proves
        // hidden folders are skipped.
        file(".hidden/secret.pdf");

        AllFileActivity docs = open(FileUtils2.documentExtensions, true, 1);
        RecyclerView list = docs.findViewById(R.id.recycler);
        // Documents use a plain list, while the picture and video screens below expect a grid.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(doc.getAbsolutePath(), docs.fileAdapter.getItem(0).getFilePath());
        // Tapping a document starts a chooser around an ACTION_VIEW intent whose data is a content
        // URI from the app's provider authority.
        row(docs, 0, 0).performClick();
        Intent chooser = nextStarted(docs);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.xwkppp.sqzao.fileProvider", view.getData().getAuthority());

        AllFileActivity pictures = open(FileUtils2.imageExtensions, true, 1);
        assertTrue(((RecyclerView) pictures.findViewById(R.id.recycler)).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(picture.getAbsolutePath(), pictures.fileAdapter.getItem(0).getFilePath());
        row(pictures, 0, 0).performClick();
        // A picture opens in a dialog in place, while video and audio start their player
        // activities with the path as an extra.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        AllFileActivity videos = open(FileUtils2.videoExtensions, true, 1);
        assertTrue(((RecyclerView) videos.findViewById(R.id.recycler)).getLayoutManager() instanceof GridLayoutManager);
        row(videos, 0, 0).performClick();
        Intent player = nextStarted(videos);
        assertEquals(VideoShowActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), player.getStringExtra("path"));

        AllFileActivity songs = open(FileUtils2.audioExtensions, true, 1);
        row(songs, 0, 0).performClick();
        Intent audio = nextStarted(songs);
        assertEquals(AudioShowActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals(song.getAbsolutePath(), audio.getStringExtra("path"));

        // No archive was written, so the list must be empty and the recycler hidden.
        AllFileActivity zips = open(FileUtils2.compressedExtensions, true, 0);
        assertEquals(View.GONE, zips.findViewById(R.id.recycler).getVisibility());
    }

    @Test
    public void moreMenuCopiesRenamesShowsInfoAndDeletesAfterConfirm() throws Exception {
        File notes = file("Documents/notes.txt");
        AllFileActivity activity = open(FileUtils2.documentExtensions, true, 1);

        // Entry 0 puts the file's absolute path on the clipboard.
        more(activity, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(notes.getAbsolutePath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        more(activity, 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText input = rename.findViewById(R.id.et_input);
        // A blank name must leave the file alone; the name "plan" then keeps the old ".txt"
        // extension and becomes plan.txt.
        input.setText(" ");
        rename.findViewById(R.id.tv_confirm).performClick();
        assertTrue(notes.exists());
        input.setText("plan");
        rename.findViewById(R.id.tv_confirm).performClick();
        File plan = new File(notes.getParent(), "plan.txt");
        assertTrue(plan.exists());
        assertFalse(notes.exists());
        // The row's item is updated to the new path without reopening the screen.
        assertEquals(plan.getAbsolutePath(), activity.fileAdapter.getItem(0).getFilePath());

        more(activity, 3);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.tv_name_02);
        assertEquals("plan.txt", name.getText().toString());

        more(activity, 2);
        // Cancelling must keep the file; the sleep gives any background delete time to run before
        // the check.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Thread.sleep(200);
        assertTrue(plan.exists());
        more(activity, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // After confirming, waits for the file to go and then runs five seconds of looper time so
        // a delayed reload can show the empty view.
        waitUntil(() -> !plan.exists());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void manageModeSelectsAllAndDeletes() throws Exception {
        File a = file("Download/a.doc");
        File b = file("Download/b.xlsx");
        AllFileActivity activity = open(FileUtils2.documentExtensions, true, 2);
        // The bottom action bar stays hidden until the title's right button switches to manage
        // mode.
        assertEquals(View.GONE, activity.findViewById(R.id.cl_bottom).getVisibility());

        click(activity, R.id.tv_title_right);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_bottom).getVisibility());
        // Start with nothing selected only shows the no-selection toast.
        click(activity, R.id.tv_start);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_all);
        click(activity, R.id.tv_start);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The list is reloaded as soon as the removals have run, with no clock time passing.
        waitUntil(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // Select-all followed by confirm deletes both files from disk.
        assertFalse(a.exists() || b.exists());
    }

    @Test
    public void pickerReturnsChosenPathsAndRefusesNone() throws Exception {
        file("Documents/one.pdf");
        file("Documents/two.txt");
        // toEdit false opens picker mode, where the title's right button returns the selection
        // instead of managing it.
        AllFileActivity activity = open(FileUtils2.documentExtensions, false, 2);

        // With nothing selected the activity stays open; the toast's text is read from the message
        // view of its custom layout.
        click(activity, R.id.tv_title_right);
        assertFalse(activity.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("当前没有选中文件", toast.getText().toString());

        // Selects only row 1, so the result list must hold exactly that one path with RESULT_OK.
        row(activity, 1, R.id.iv_select).performClick();
        String chosen = activity.fileAdapter.getItem(1).getFilePath();
        click(activity, R.id.tv_title_right);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(chosen), shadowOf(activity).getResultIntent().getStringArrayListExtra("paths"));
    }
}
