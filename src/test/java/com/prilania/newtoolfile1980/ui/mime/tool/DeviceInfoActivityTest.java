/*
 * Feeds Robolectric fixed storage, memory and display figures, opens the device-info screen and
 * checks each value it shows, then taps the screen-size row and checks the clipboard and the
 * toast. The storage and memory shadows must be set before the activity is built, since the screen
 * shows the values on the initial setup.
 */
package com.prilania.newtoolfile1980.ui.mime.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import com.xwkppp.sqzao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DeviceInfoActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDeviceAndCopiesATappedRow() {
        // 64 GiB of 4 KiB blocks, 40 GiB of them usable: 24 GiB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 10485760, 10485760);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8L << 30 is 8 x 1,073,741,824 bytes, expected below as "8.0GB"; the long literal matters
        // because 8 << 30 as an int overflows.
        memory.totalMem = 8L << 30;
        // The shadow's memory info must be in place before the activity is built below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        Activity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();

        assertEquals(Build.MODEL, text(activity, R.id.tv_gradient_model));
        assertEquals("系统版本: " + Build.DISPLAY, text(activity, R.id.tv_gradient_system));
        // 24.0 is the 64 GiB total minus the 40 GiB available; both figures are expected with one
        // decimal place.
        assertEquals(String.format("%.1fGB/%.1fGB", 24.0, 64.0), text(activity, R.id.tv_storage_space));
        assertEquals(String.format("%.1fGB", 8.0), text(activity, R.id.tv_memory_size));
        assertEquals("1080x1920", text(activity, R.id.tv_resolution));
        // 1080 x 1920 pixels at 480 dpi: a 2.25 x 4 inch screen, 4.6 inches across.
        assertEquals("4.6寸", text(activity, R.id.tv_screen_size));

        // Tapping the row copies its value; the idle lets the toast that follows be shown.
        activity.findViewById(R.id.layout_screen_size).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("4.6寸", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast repeats the copied text after a fixed prefix.
        assertEquals("已复制: 4.6寸", ShadowToast.getTextOfLatestToast());
    }
}
