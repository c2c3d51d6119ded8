/*
 * Fills the inherited title and info views with a fixed heading, the app name and the installed
 * version name, e.g. "版本：v 1.0".
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.FormInfoActivity;

/**
 * 关于：应用名称与版本
 */
public class AboutActivity extends FormInfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("关于我们");
        mInfo.setText(getString(R.string.app_name) + "\n版本：v " + AppUtils.getAppVersionName());
    }
}
