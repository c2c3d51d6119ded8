/*
 * Plays the help video from SERVER_IMG_IP followed by the helpVideo path. It uses standard media
 * controls, and its back button finishes the screen.
 */
package com.fenrerix.wf_wood.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.global.Api;

/**
 * 帮助视频：播放服务器上的帮助视频
 */
public class HelpVideoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_video);
        findViewById(R.id.mHelpVideoBack).setOnClickListener(v -> finish());
        VideoView video = findViewById(R.id.mHelpVideoView);
        video.setMediaController(new MediaController(this));
        // The address is built on the image server base, not SERVER_IP.
        video.setVideoURI(Uri.parse(Api.SERVER_IMG_IP + Api.helpVideo));
        // Playback is requested immediately; VideoView begins once the stream is prepared.
        video.start();
    }
}
