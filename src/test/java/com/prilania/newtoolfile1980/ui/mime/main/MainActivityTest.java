/*
 * Robolectric tests that walk the main screen's four tabs and check which screen each entry
 * starts. showTab builds the activity into the shared field main on its first call, selects a tab,
 * drains the main looper and looks up that tab's fragment by tag. click taps a view in such a
 * fragment and checks the class of the next started activity. Every test that uses click calls
 * showTab first, so main is set before click reads it. One more test checks that the launcher
 * forwards to the main screen and finishes itself.
 */
package com.prilania.newtoolfile1980.ui.mime.main;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.prilania.newtoolfile1980.ui.mime.launcher.LauncherActivity;
import com.prilania.newtoolfile1980.ui.mime.main.fra.MyMainFragment;
import com.prilania.newtoolfile1980.ui.mime.main.fra.OneMainFragment;
import com.prilania.newtoolfile1980.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.newtoolfile1980.ui.mime.main.fra.TwoMainFragment;
import com.prilania.newtoolfile1980.ui.mime.mine.PersonalInformationDetailActivity;
import com.prilania.newtoolfile1980.ui.mime.mine.PersonalInformationListActivity;
import com.prilania.newtoolfile1980.ui.mime.mine.PersonalInformationListShareActivity;
import com.welnovel.filetransmission1980.ui.mime.transfer.ReceiverActivity;
import com.welnovel.filetransmission1980.ui.mime.transfer.ReceiverListActivity;
import com.welnovel.filetransmission1980.ui.mime.transfer.SelectFileActivity;
import com.welnovel.filetransmission1980.ui.mime.transfer.SelectFileActivity2;
import com.xwkppp.sqzao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Null until the first showTab call, then reused by later calls in the same test; JUnit makes
     * a fresh instance per test method, so each test builds its own activity.
     */
    private MainActivity main;

    private Fragment showTab(int index) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // The same TabLayout is looked up on each call; valid indexes are 0 to 3, as the tab-count
        // check below shows, and getTabAt gives null past the end, which would throw on select().
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(index).select();
        // Idling runs the work the tab switch posted, so the fragment is attached and resumed
        // before the lookup below.
        ShadowLooper.idleMainLooper();
        // The tag is "f" followed by the index, so index 2 looks up "f2"; a fragment that was
        // never created gives null here.
        return main.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /** Clicks the entry and returns the screen it started, which must be of the given class. */
    private Intent click(Fragment tab, int id, Class<?> screen) {
        // performClick runs the listener at once; the looper idle after it runs anything the
        // listener posted.
        tab.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the intent off the queue, so consecutive clicks in one test
        // each see only their own start; a null here fails on getComponent rather than on the
        // assertion.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void launcherOpensTheMainScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // setup() runs create, start and resume, so the forward has already happened by the time
        // the queue is read.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragment() {
        Class<?>[] fragments = {OneMainFragment.class, TwoMainFragment.class, ThreeMainFragment.class, MyMainFragment.class};
        // The order runs 3, 2, 1, 0, so every select() moves away from the tab chosen by the pass
        // before.
        for (int i = fragments.length - 1; i >= 0; i--) {
            Fragment shown = showTab(i);
            assertEquals(fragments[i], shown.getClass());
            // isResumed shows the fragment is the active page, not merely created.
            assertTrue(shown.isResumed());
        }
        assertEquals(4, ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void homeTabEntriesOpenTheirScreens() {
        Fragment home = showTab(0);
        click(home, R.id.tv_send, SelectFileActivity.class);
        // The expected values come from SelectFileActivity2's own constants; the default of -1
        // makes a missing extra fail the comparison.
        assertEquals(SelectFileActivity2.TYPE_IMAGE,
                click(home, R.id.tv_send_picture, SelectFileActivity2.class).getIntExtra("type", -1));
        assertEquals(SelectFileActivity2.TYPE_VIDEO,
                click(home, R.id.tv_send_video, SelectFileActivity2.class).getIntExtra("type", -1));
        // records and types are parallel arrays: records[i] must open ReceiverListActivity with
        // types[i] as its "type" extra, e.g. index 3 pairs tv_record_apk with "type_apk".
        int[] records = {R.id.tv_record_picture, R.id.tv_record_video, R.id.tv_record_audio, R.id.tv_record_apk, R.id.tv_record_phone};
        String[] types = {"type_picture", "type_video", "type_audio", "type_apk", "type_phone"};
        for (int i = 0; i < records.length; i++) {
            assertEquals(types[i], click(home, records[i], ReceiverListActivity.class).getStringExtra("type"));
        }
    }

    @Test
    public void receiveOpensOnlyWithLocationGranted() {
        Fragment home = showTab(0);
        // The first tap comes before any permission is granted, and Robolectric grants none by
        // default, so no screen may start.
        home.getView().findViewById(R.id.tv_receive).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
        // After the grant, the same tap on the same fragment must open ReceiverActivity.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(home, R.id.tv_receive, ReceiverActivity.class);
    }

    @Test
    public void myTabEntriesOpenTheirScreens() {
        Fragment my = showTab(3);
        click(my, R.id.tv_personal_information_list, PersonalInformationListActivity.class);
        click(my, R.id.tv_personal_information_detail, PersonalInformationDetailActivity.class);
        click(my, R.id.tv_personal_information_share, PersonalInformationListShareActivity.class);
    }
}
