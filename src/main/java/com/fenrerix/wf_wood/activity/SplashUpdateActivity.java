/*
 * Checks the server for a newer version of the app, then sends the user to the login or home
 * screen. UpdateAppManager POSTs the appName parameter to the version endpoint through
 * OkGoUpdateHttpUtil. parseJson saves server flags into SharedPreferences and builds the
 * UpdateAppBean. hasNewApp shows the library's update dialog. If there is no new version, or the
 * user cancels that dialog, startProcess runs. It opens the login screen when no Authorization
 * value is stored; otherwise it adds the network header and opens the home screen, then finishes.
 * A progress dialog covers the time between onBefore and onAfter.
 */
package com.fenrerix.wf_wood.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.bean.Update;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppUtil;
import com.fenrerix.wf_wood.util.DoubleUtils;
import com.fenrerix.wf_wood.util.L;
import com.fenrerix.wf_wood.util.OkGoUpdateHttpUtil;
import com.fenrerix.wf_wood.widget.ProgressTipDialog;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新监测页
 */
public class SplashUpdateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置跟布局
        setContentView(R.layout.activity_splash_update);
        // 检查更新
        getAppVersion();
    }

    public void getAppVersion() {
        // Local, but captured by the callback below: onBefore shows it and onAfter dismisses it.
        ProgressTipDialog dialog = new ProgressTipDialog(this, "检查更新");
        // 创建更新框架
        Map<String, String> params = new HashMap<>();
        // Sent as POST fields because setPost(true) is set further down.
        params.put("appName", "lesApp");

        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                //主题颜色
                .setThemeColor(Color.parseColor("#1377BC"))
                //顶部图片
                .setTopPic(R.mipmap.update_top)
                //网络框架与更新地址
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(Api.SERVER_IP + "/common/appversion/VersionUpdate")
                // 捕获更新过程中的异常
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        // Exceptions are only printed to the stack trace here.
                        e.printStackTrace();
                    }
                })
                .setPost(true)
                .setParams(params)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                        L.show("Splash onUpdateNotifyDialogCancel 用户取消了更新");
                        // 用户取消更新
                        startProcess();
                    }
                })
                .build()
                //检测是否有新版本
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // 解析json，返回UpdateAppBean
                        try {
                            // Everything is inside the try: malformed JSON, a null Result (which
                            // throws on the CHECKFLAG read) or a missing version code all end in
                            // the catch below.
                            Update update = GsonUtils.fromJson(json, Update.class);
                            Update.ResultBean mResult = update.Result;
                            SPUtils instance = SPUtils.getInstance();
                            // "1".equals is null-safe, so a missing CHECKFLAG stores "0".
                            if ("1".equals(mResult.CHECKFLAG)) {
                                instance.put("SERVER_IP_SETTING", "1");
                            } else {
                                instance.put("SERVER_IP_SETTING", "0");
                            }

                            // With no MAP_SYS, all five config keys are removed, so values from an
                            // earlier response do not linger; otherwise each key is overwritten
                            // with the server value.
                            if (mResult.MAP_SYS == null) {
                                instance.remove("config_tran_end");
                                instance.remove("config_factory_map");
                                instance.remove("config_tran_track");
                                // 预约时间配置
                                instance.remove("config_order_yuyue");
                                // 显示地址版本的标识
                                instance.remove("config_order_address");
                            } else {
                                Update.ResultBean.MAPSYSBean mapSys = mResult.MAP_SYS;
                                instance.put("config_tran_end", mapSys.IS_USE_END_NOTE);
                                instance.put("config_factory_map", mapSys.IS_USE_CN_MAP);
                                instance.put("config_tran_track", mapSys.IS_USE_TRAVEL_MAP);
                                // 是否隐藏预约时间
                                instance.put("config_order_yuyue", mapSys.IS_HIDE_APPOINT_TIME);
                                // 显示地址版本的标识
                                instance.put("config_order_address", mapSys.IS_USE_ADDRESS);
                            }

                            UpdateAppBean appBean = new UpdateAppBean();
                            // A value of -1 means the installed version could not be read; the
                            // thrown exception is caught below and turns into null.
                            int appVersionCode = AppUtil.getAppVersionCode();
                            if (appVersionCode == -1) {
                                throw new Exception("未获取到当前版本号");
                            }
                            // 服务端版本号大于当前版本号才更新
                            return appBean.setUpdate(DoubleUtils.str2Double(mResult.VCODE) > appVersionCode ? "Yes" : "No")
                                    //显示的新版本号
                                    .setNewVersion(mResult.VCODE + "")
                                    //安装包下载地址
                                    .setApkFileUrl(Api.SERVER_IP + mResult.VURL)
                                    //弹窗标题
                                    .setUpdateDefDialogTitle("新版本：云帆货运 v" + mResult.VNUMBER)
                                    //更新说明
                                    .setUpdateLog(mResult.VMEMO)
                                    //是否是强制更新
                                    .setConstraint("1".equals(mResult.FORCEDUPDATE));
                        } catch (Exception e) {
                            // Any exception from parsing or the version check ends here and
                            // returns null instead of an UpdateAppBean.
                            return null;
                        }
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // If the user cancels this dialog, control returns through
                        // onUpdateNotifyDialogCancel.
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void onBefore() {
                        L.show("Splash Update onBefore()");
                        dialog.show();
                    }

                    @Override
                    public void onAfter() {
                        L.show("Splash Update onAfter()");
                        dialog.dismiss();
                    }

                    @Override
                    public void noNewApp(String error) {
                        L.show("Splash Update 没有新版本");
                        startProcess();
                    }
                });
    }

    // 根据登录状态进入登录页或主页
    private void startProcess() {
        // A missing, empty or whitespace-only Authorization value counts as logged out.
        if (StringUtils.isTrimEmpty(SPUtils.getInstance().getString("Authorization"))) {
            ActivityUtils.startActivity(LoginPasdActivity.class);
        } else {
            // Called only on the logged-in branch, and before the home screen starts.
            App.addNetWorkHeader();
            ActivityUtils.startActivity(HomeActivity.class);
        }
        // Finishing here means back from login or home does not reopen the update check.
        ActivityUtils.finishActivity(this);
    }
}
