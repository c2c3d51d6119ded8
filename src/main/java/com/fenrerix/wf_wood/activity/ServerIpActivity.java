/*
 * Shows one editable server address and applies it. onCreate prefills the XEditText with the
 * "SERVER_IP" value from SPUtils, or with Api.SERVER_IP when that value is blank. The save button
 * hands the entered text to App.setBaseUrl and closes the screen.
 */
package com.fenrerix.wf_wood.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.xw.repo.XEditText;

/**
 * 自定义地址
 */
public class ServerIpActivity extends BaseActivity {

    @BindView(R.id.mServerIpAddress)
    XEditText mServerIp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_ip);
        ButterKnife.bind(this);
        String serverIp = SPUtils.getInstance().getString("SERVER_IP", "");
        // isTrimEmpty treats whitespace-only text like an empty string, so a stored value of "  "
        // also falls back to Api.SERVER_IP.
        mServerIp.setTextEx(StringUtils.isTrimEmpty(serverIp) ? Api.SERVER_IP : serverIp);
    }

    @OnClick({R.id.mServerIpBack, R.id.mLoginPasdBtn})
    public void onClick(View view) {
        // Dispatches on view id because one handler serves both bound buttons; default is reached
        // only if some other view is routed here.
        switch (view.getId()) {
            case R.id.mServerIpBack:
                onBackPressed();
                break;
            case R.id.mLoginPasdBtn:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * 保存地址
     */
    private void save() {
        String url = UiUtils.getText(mServerIp);
        // Blank or whitespace-only input calls T.show and leaves the screen open; any other text
        // goes to App.setBaseUrl as typed.
        if (StringUtils.isTrimEmpty(url)) {
            T.show("请输入服务地址");
            return;
        }
        App.setBaseUrl(url);
        ActivityUtils.finishActivity(this);
    }
}
