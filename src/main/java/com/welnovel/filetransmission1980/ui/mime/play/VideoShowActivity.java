/*
 * Plays one video file whose path and optional title arrive as extras. The toolbar shows the
 * title, or the file name when the title is null or empty. The VideoView gets a MediaController
 * anchored to it and starts at once. Playback errors show a toast, and onDestroy stops playback.
 */
package com.welnovel.filetransmission1980.ui.mime.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.welnovel.filetransmission1980.R;
import com.welnovel.filetransmission1980.databinding.VbvActivityVideoShowBinding;

import java.io.File;

/**
 * Plays one video file in Android's VideoView with the standard playback controls. An empty title
 * shows the file name.
 */
public class VideoShowActivity extends WrapperBaseActivity<VbvActivityVideoShowBinding, BasePresenter> {

    /**
     * The extras are stored under "path" and "title", which initView reads back.
     */
    public static void startActivity(Context context, String path, String title) {
        Intent intent = new Intent(context, VideoShowActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_show);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        String title = getIntent().getStringExtra("title");
        initToolBar(TextUtils.isEmpty(title) ? new File(path).getName() : title);
        MediaController controller = new MediaController(this);
        // Anchoring the controller to the video view places the playback controls over it.
        controller.setAnchorView(binding.videoView);
        binding.videoView.setMediaController(controller);
        binding.videoView.setVideoPath(path);
        binding.videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.showShort("播放失败");
            // Returning true marks the error as handled, so VideoView does not show its own error
            // dialog and does not call a completion listener.
            return true;
        });
        // start() may be called before the video is prepared; VideoView begins playing once it is
        // ready.
        binding.videoView.start();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public void onDestroy() {
        // stopPlayback releases the player before the activity is torn down.
        binding.videoView.stopPlayback();
        super.onDestroy();
    }
}
