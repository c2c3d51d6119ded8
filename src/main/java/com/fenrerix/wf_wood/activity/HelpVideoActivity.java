package com.fenrerix.wf_wood.activity;

import android.os.Bundle;

import com.fenrerix.wf_wood.R;

/**
 * 帮助视频
 */
public class HelpVideoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_video);
    }
}
