/*
 * Robolectric tests that start the audio and video screens with a file path in the "path" extra,
 * then check the views they fill in and how playback reacts.
 */
package com.welnovel.filetransmission1980.ui.mime.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.welnovel.filetransmission1980.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayActivitiesTest {

    @Test
    public void audioPlaysAndPausesOnTap() {
        String path = "/sdcard/Music/song.mp3";
        // ShadowMediaPlayer only knows the length of a data source registered beforehand; 65000 ms
        // with no preparation delay is the length the screen must show as 01:05 (65 s = 1 min 5
        // s).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioShowActivity.class).putExtra("path", path);
        AudioShowActivity activity = Robolectric.buildActivity(AudioShowActivity.class, intent).setup().get();
        // Idling the main looper runs any work queued on the main thread during setup, so the
        // views below are checked after it.
        shadowOf(Looper.getMainLooper()).idle();

        // The file name is the last segment of the path.
        assertEquals("song.mp3", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("01:05", ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());
        ImageView play = activity.findViewById(R.id.iv_play);
        // The pause icon shows that playback is already running after setup; each tap must swap
        // the icon between play and pause.
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(android.R.drawable.ic_media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void videoPlaysThePathItIsGiven() {
        // The title extra is empty, so the title view checked below is expected to show the file
        // name taken from the path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShowActivity.class)
                .putExtra("path", "/sdcard/Movies/clip.mp4").putExtra("title", "");
        VideoShowActivity activity = Robolectric.buildActivity(VideoShowActivity.class, intent).setup().get();
        VideoView view = activity.findViewById(R.id.video_view);
        assertEquals("/sdcard/Movies/clip.mp4", shadowOf(view).getVideoPath());
        // The video must start without a tap, and the screen must not finish itself for this
        // input.
        assertTrue(view.isPlaying());
        assertEquals("clip.mp4", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
