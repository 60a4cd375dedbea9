/*
 * Starts the launcher activity and advances the main looper's clock so its delayed hand-off fires.
 * It checks that the launcher asked for the main screen, then builds that activity from the very
 * intent it received. Finally it renders the main screen's window into a bitmap and writes it as a
 * PNG file.
 */
package com.prilania.newtoolfile1980;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prilania.newtoolfile1980.ui.mime.launcher.LauncherActivity;
import com.prilania.newtoolfile1980.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: the launcher activity, then the main screen it opens, and saves a
 * screenshot of the main screen to target/main-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void startsAndShowsTheMainScreen() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs ten seconds of looper time, so tasks the launcher posts with a delay run before the
        // started intent is read.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the launcher opens the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from the launcher's own intent carries over any extras it set.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        View root = main.getWindow().getDecorView();
        // The decor view has its size after setup; with native graphics mode, drawing into this
        // bitmap produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The system property screenshot.dir overrides the output folder; without it the file goes
        // to "target".
        File out = new File(System.getProperty("screenshot.dir", "target"), "main-screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Main screen saved to " + out.getAbsolutePath());
    }
}
