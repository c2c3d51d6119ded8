/*
 * Sets the splash screen's server address and then makes sure storage and location permissions are
 * granted before the update check. On the first launch, when the flag is 0, it deletes any stored
 * SERVER_IP and sets the flag to 1. On later launches it copies a non-blank stored SERVER_IP into
 * Api.SERVER_IP and the image base URL. One second after creation, on the main thread, it requests
 * the permissions. If they are granted it opens SplashUpdateActivity and finishes; if denied it
 * shows a toast and finishes; if the user chose never to be asked again, it shows a dialog that
 * sends them to the system settings.
 */
package com.fenrerix.wf_wood.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppUtil;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.widget.AppDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 授权监测页
 */
public class SplashActivity extends BaseActivity {
    private AppDialog mPermissionDialog;
    /**
     * Set to true only after the user is sent to the system settings page; onResume clears it and
     * asks again, so the recheck runs once per return from settings and not on every resume.
     */
    private boolean check = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置跟布局
        setContentView(R.layout.activity_splash);

        // 处理缓存的服务器IP
        checkAndCacheServerIp();
        // 一秒后再进行Permissions判定
        Observable.timer(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        requestPermissions();
                    }
                });
    }

    // 首次运行时清除缓存的服务器IP，之后使用缓存的IP
    private void checkAndCacheServerIp() {
        // An absent flag reads as 0, so a fresh install or cleared preferences takes this branch
        // exactly once, and every later launch reads 1.
        if (SPUtils.getInstance().getInt("UPDATE_SERVER_IP", 0) == 0) {
            SPUtils.getInstance().remove("SERVER_IP");
            SPUtils.getInstance().put("UPDATE_SERVER_IP", 1);
        } else {
            // 再次运行APP时，重新赋值一次Api url
            String origin = SPUtils.getInstance().getString("SERVER_IP", "");
            // A blank or whitespace-only stored value leaves Api.SERVER_IP and the image URL as
            // they were.
            if (!StringUtils.isTrimEmpty(origin)) {
                Api.SERVER_IP = origin;
                App.setImgBaseUrl(origin);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // False on the first resume after onCreate, so the initial request comes only from the
        // one-second timer.
        if (check) {
            check = false;
            // 从系统设置返回后，再次判定权限
            requestPermissions();
        }
    }

    // 权限判定OK
    private void startProcess() {
        // 权限允许后，首先判断更新==》启动主页
        ActivityUtils.startActivity(SplashUpdateActivity.class);
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        ActivityUtils.finishActivity(this);
    }

    // 启动Permissions判定
    private void requestPermissions() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // The tips text and permission array go to BaseActivity's performRequestPermissions, which
        // reports its outcome through this listener.
        performRequestPermissions(R.string.permission_base_tips, permissions, 4000, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                startProcess();
            }

            @Override
            public void onPermissionDenied() {
                // Any refusal ends the splash, because the app does not continue without these
                // permissions.
                T.show(R.string.permission_denied);
                // 权限不足就关闭应用
                ActivityUtils.finishActivity(SplashActivity.this);
            }

            @Override
            public void OnPermissionNeverAsk() {
                // 到系统权限界面
                showSystemPermissionDialog();
            }
        });
    }

    private void showSystemPermissionDialog() {
        // The click lambda reads mPermissionDialog safely, because the field is assigned before
        // show() makes the button clickable.
        mPermissionDialog = new AppDialog(this, v -> {
            // 立即开启
            mPermissionDialog.dismiss();
            // 监听系统设置的操作
            AppUtil.startAppDetailSetting();
            // Set only after the settings screen has been launched, so onResume re-runs
            // requestPermissions when the user comes back.
            check = true;
        });
        mPermissionDialog.setOkButtonText("立即开启");
        mPermissionDialog.setCancleButtonText("稍后再说");
        mPermissionDialog.setMessage("为了保证您的正常使用，请在设置-应用-云帆货运-权限管理中务必开启所有权限。");
        // Together with the next line, this blocks the back key and outside taps, so the user must
        // either open settings or quit.
        mPermissionDialog.setCancelable(false);
        mPermissionDialog.setCanceledOnTouchOutside(false);
        mPermissionDialog.setCancleButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionDialog.dismiss();
                // 关闭应用
                ActivityUtils.finishActivity(SplashActivity.this);
            }
        });
        mPermissionDialog.show();
    }
}
