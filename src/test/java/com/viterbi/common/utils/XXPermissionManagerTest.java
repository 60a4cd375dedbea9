/*
 * Drives the permission flow from two places: the documents card on the main screen's second page,
 * which needs all-files access, and the con_04 entry on the send screen, which goes through
 * Android's runtime request. tapDocumentsCard prepares external storage and turns all-files access
 * off so the prompt must appear; tap presses a button in the latest dialog; answerRequest plays
 * back the system dialog's answer. After each request the started-activity queue is cleared, so
 * later asserts see only what the outcome started.
 */
package com.viterbi.common.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.prilania.newtoolfile1980.ui.mime.file.AllFileActivity;
import com.prilania.newtoolfile1980.ui.mime.main.MainActivity;
import com.welnovel.filetransmission1980.ui.mime.transfer.AffirmTransferActivity;
import com.welnovel.filetransmission1980.ui.mime.transfer.SelectFileActivity;
import com.xwkppp.sqzao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The permission flow as the screens use it: the confirm prompt, then Android's own request or
 * the all-files settings screen, and the screen's own reaction to the outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class XXPermissionManagerTest {
    /**
     * One application object for all helpers; permissions and app-op modes set on it stay for the
     * rest of the test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the tools tab of the main screen and taps its documents card. */
    private MainActivity tapDocumentsCard() {
        // Registers a directory under the app's files dir as external storage before the screen
        // looks for it.
        ShadowEnvironment.addExternalDir(app.getFilesDir() + "/sdcard");
        // MODE_ERRORED means all-files access is off, so tapping the card has to ask for it
        // instead of opening the files screen.
        setAllFilesAccess(AppOpsManager.MODE_ERRORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        // Page 1 holds the documents card; jumping without smooth scroll and then idling lets that
        // page's fragment be created before cl_doc_card is looked up.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.cl_doc_card).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The screen's toast (utilcode's toast shows its text in a view of its own). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown, so an assertion fails on a value rather than with an
        // exception.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** What the all-files settings screen switches. */
    private void setAllFilesAccess(int mode) {
        // The mode is keyed by op, uid and package, the same triple the app's own check uses for
        // itself.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private static void tap(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting isShowing first keeps a test from tapping a dialog that was already dismissed.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refusingThePromptEndsInTheScreensToast() {
        MainActivity main = tapDocumentsCard();
        tap(R.id.tv_cancel);
        assertEquals("请授予存储权限", latestToast());
        // Both queues must be empty: neither the settings screen nor the files screen was started.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void allFilesAccessIsAskedOnItsSettingsScreen() {
        MainActivity main = tapDocumentsCard();
        tap(R.id.tv_confirm);
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // Clearing now means the getNextStartedActivity below sees only what the result triggers,
        // not the settings intent itself.
        shadowOf(main).clearNextStartedActivities();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        // Back from the settings screen without switching it on.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        // Access still errored after returning, so the screen shows the same toast as when the
        // prompt is refused and starts nothing.
        assertEquals("请授予存储权限", latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // A second round from the card, this time switching access on while on the settings
        // screen.
        main.findViewById(R.id.cl_doc_card).performClick();
        ShadowLooper.idleMainLooper();
        tap(R.id.tv_confirm);
        asked = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).clearNextStartedActivities();
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        // The result code is again RESULT_CANCELED, yet the files screen opens, so the outcome
        // follows the app-op mode set above, not the result code.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AllFileActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Answers Android's permission request the way its dialog does, with one result for all. */
    private static void answerRequest(Activity activity, int result) {
        // The request intent lists the asked permissions; results gets one entry per name, e.g.
        // two names answered with PERMISSION_DENIED give {-1, -1}.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).clearNextStartedActivities();
        String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, result);
        // Granting in the shadow too keeps later checkSelfPermission calls in line with the answer
        // delivered.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // The answer comes back as the result of the same request intent, with names and results
        // in the extras the platform dialog uses.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void androidsOwnRequestDecidesWhetherTheScreenGoesOn() {
        SelectFileActivity send = Robolectric.buildActivity(SelectFileActivity.class).setup().get();
        // con_04 brings up the confirm prompt; tv_confirm in it leads to Android's own permission
        // request.
        send.findViewById(R.id.con_04).performClick();
        ShadowLooper.idleMainLooper();
        tap(R.id.tv_confirm);
        answerRequest(send, PackageManager.PERMISSION_DENIED);
        // A denial leaves the send screen where it is.
        assertNull(shadowOf(send).getNextStartedActivity());

        send.findViewById(R.id.con_04).performClick();
        ShadowLooper.idleMainLooper();
        tap(R.id.tv_confirm);
        answerRequest(send, PackageManager.PERMISSION_GRANTED);
        // After a grant, the same steps open the contact-sending screen.
        assertEquals(AffirmTransferActivity.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());
    }
}
