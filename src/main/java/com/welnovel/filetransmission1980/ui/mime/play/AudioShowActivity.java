/*
 * Plays one local audio file whose path arrives in the "path" extra. initView prepares the
 * MediaPlayer synchronously, sizes the seek bar to the duration in milliseconds and starts
 * playback. A main-thread Runnable then refreshes the bar and elapsed time every 500 ms while
 * audio plays. It is removed on pause, on completion and in onDestroy, before the player is
 * released.
 */
package com.welnovel.filetransmission1980.ui.mime.play;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.databinding.VbftActivityAudioShowBinding;

import java.io.File;
import java.util.Locale;

/**
 * Plays one audio file with Android's MediaPlayer: play/pause, a progress bar that seeks, and the
 * elapsed and total time.
 */
public class AudioShowActivity extends WrapperBaseActivity<VbftActivityAudioShowBinding, BasePresenter> {

    /**
     * mediaPlayer is null when preparation failed or after onDestroy; the click and seek handlers
     * check for this.
     */
    private MediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The runnable is posted only from play(), which runs after a successful prepare, so
     * mediaPlayer is set whenever it runs. It reposts itself until removed.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            binding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
            binding.tvCurrent.setText(formatTime(mediaPlayer.getCurrentPosition()));
            handler.postDelayed(this, 500);
        }
    };

    /**
     * The path travels under the "path" key, which initView reads back.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, AudioShowActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbft_activity_audio_show);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        initToolBar("音频播放");
        binding.tvName.setText(new File(path).getName());
        // prepare() blocks until the file is ready, so the duration is known on the next lines.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (Exception e) {
            ToastUtils.showShort("播放失败");
            // On failure the player is released and cleared, the activity stays open, and play is
            // never reached.
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        // The bar's units are milliseconds, so its progress values can go straight to seekTo.
        binding.seekBar.setMax(mediaPlayer.getDuration());
        binding.tvTotal.setText(formatTime(mediaPlayer.getDuration()));
        // On completion the updater stops and the button shows play again; pressing it restarts
        // through play().
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressUpdater);
            binding.ivPlay.setImageResource(android.R.drawable.ic_media_play);
        });
        play();
    }

    @Override
    public void bindEvent() {
        binding.ivPlay.setOnClickListener(this);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser keeps the updater's own setProgress calls from triggering a seek.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                    binding.tvCurrent.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // A single button toggles between pause, which also stops the updater, and play.
        if (view.getId() == R.id.iv_play && mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                handler.removeCallbacks(progressUpdater);
                binding.ivPlay.setImageResource(android.R.drawable.ic_media_play);
            } else {
                play();
            }
        }
    }

    private void play() {
        mediaPlayer.start();
        binding.ivPlay.setImageResource(android.R.drawable.ic_media_pause);
        handler.post(progressUpdater);
    }

    /**
     * For example, 125000 ms gives 125 s, shown as "02:05". Minutes are not wrapped into hours, so
     * 3600000 ms shows as "60:00".
     */
    private static String formatTime(int millis) {
        int s = millis / 1000;
        // Locale.US keeps the digits ASCII whatever the device language.
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void onDestroy() {
        // The callbacks are removed before the release, so the updater never touches a released
        // player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
