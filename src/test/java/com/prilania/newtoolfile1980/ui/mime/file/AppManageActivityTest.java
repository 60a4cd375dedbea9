/*
 * Robolectric tests of the installed-app manager screen. Setup installs one shadow package whose
 * source APK is a small temp file outside the app's folders, with a launcher entry. It makes
 * RxJava's io work run inline and resets the database singleton before starting the activity. The
 * tests open a row's popup menu by its text and act on it: collect and uncollect, share the APK
 * through the FileProvider, export it to external storage, and delete the exported copy.
 */
package com.prilania.newtoolfile1980.ui.mime.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prilania.newtoolfile1980.dao.DatabaseManager;
import com.prilania.newtoolfile1980.ui.adapter.AppManageAdapter;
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
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppManageActivityTest {
    private static final String PKG = "org.example.notes";
    /**
     * The APK content is arbitrary bytes; the tests compare them after share and export, and
     * package details are given to the shadow directly instead of parsed.
     */
    private final byte[] apkBytes = "not really an apk".getBytes();
    private ShadowPackageManager pm;
    private AppManageActivity activity;

    @Before
    public void setUp() throws Exception {
        // The loads run at once instead of on the io pool; their results still come back
        // through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Each test has its own app data folder, so the database singleton starts over.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Like an installed app's base.apk, the APK lies outside the app's own folders.
        File apk = new File(Files.createTempDirectory("app").toFile(), "notes.apk");
        Files.write(apk.toPath(), apkBytes);
        pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // sourceDir points at the temp APK, so share and export read from there.
        pm.installPackage(packageInfo(apk.getPath()));
        ComponentName main = new ComponentName(PKG, PKG + ".Main");
        // Registers a MAIN/LAUNCHER activity for the package, as an installed app has.
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        activity = Robolectric.buildActivity(AppManageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the trampoline does not carry into other tests.
        RxJavaPlugins.reset();
    }

    /**
     * Label "Notes" and version "2.1" are what the export file name "Notes(2.1).apk" is built
     * from.
     */
    private static PackageInfo packageInfo(String path) {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.name = "Notes";
        info.applicationInfo.nonLocalizedLabel = "Notes";
        info.applicationInfo.sourceDir = path;
        return info;
    }

    private RecyclerView recycler() {
        return activity.findViewById(R.id.recycler);
    }

    /** The position of the row whose label starts with the text, or -1. */
    private int rowOf(String label) {
        AppManageAdapter adapter = (AppManageAdapter) recycler().getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Matching by prefix means "Notes" also finds "Notes(2.1)", so a -1 for "Notes" rules
            // out both rows.
            if (adapter.getItem(i).getLabel().startsWith(label)) return i;
        }
        return -1;
    }

    /**
     * The tests use tab 1 for collected apps and tab 2 for exported APKs; idling lets the reload
     * after selection finish.
     */
    private void tab(int index) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row's more button, then the menu item with the given text. */
    private void menu(String label, String item) {
        RecyclerView recycler = recycler();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // Layout first so the holder exists; if the label is not found rowOf gives -1 and the
        // holder lookup returns null.
        recycler.findViewHolderForAdapterPosition(rowOf(label)).itemView.findViewById(R.id.iv_more).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup list = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only an item whose text matches exactly is clicked; if none matches, nothing happens
            // and the later assertions fail.
            if (item.equals(((TextView) list.getChildAt(i)).getText().toString())) list.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void collectShowsTheAppOnTheCollectedTabAndRemovesItAgain() {
        assertTrue(rowOf("Notes") >= 0);
        // Collecting on the first tab must make the app appear at row 0 of the collected tab.
        menu("Notes", "收藏");
        tab(1);
        assertEquals(0, rowOf("Notes"));

        // The entry for a collected app uncollects it, and the collected tab then falls back to
        // its empty view.
        menu("Notes", "已收藏");
        assertEquals(-1, rowOf("Notes"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void shareHandsTheInstalledApkOnThroughTheFileProvider() throws Exception {
        menu("Notes", "分享安装包");
        // The started intent is a chooser; its EXTRA_INTENT carries the stream URI.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.xwkppp.sqzao.fileProvider", uri.getAuthority());
        // Left open: closing a provider's descriptor needs java.io opened to Robolectric.
        assertArrayEquals(apkBytes, activity.getContentResolver().openInputStream(uri).readAllBytes());
    }

    @Test
    public void exportCopiesTheApkThatTheExportedTabListsAndDeletes() throws Exception {
        menu("Notes", "导出到本地");
        confirm();
        // The export lands under ApkExport in external storage, named as label(version).apk, with
        // the same bytes.
        File exported = new File(Environment.getExternalStorageDirectory(), "ApkExport/Notes(2.1).apk");
        assertArrayEquals(apkBytes, Files.readAllBytes(exported.toPath()));

        // What the system's package parser reads from the copied archive.
        pm.setPackageArchiveInfo(exported.getPath(), packageInfo(exported.getPath()));
        tab(2);
        // The exported tab reads package details of the copied archive, which the shadow now
        // supplies.
        assertEquals(0, rowOf("Notes(2.1)"));

        menu("Notes(2.1)", "删除");
        confirm();
        // Delete removes the exported file, and the row disappears from the list.
        assertFalse(exported.exists());
        assertEquals(-1, rowOf("Notes"));
    }
}
