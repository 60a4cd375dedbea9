package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/** Beeps when a code has been read. */
public class ScanFeedback {
    private ToneGenerator tone;

    public ScanFeedback(Context context) {
        try {
            tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        } catch (RuntimeException e) {
            // No audio output on this device: scanning goes on silently.
            ScanLogger.error(e);
        }
    }

    public void play() {
        if (tone != null) {
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }

    public void close() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
