/*
 * Checks the server for a newer app version through the update-app library. It posts the app name
 * to the version endpoint with OkGoUpdateHttpUtil and converts the reply into an UpdateAppBean.
 * The library then shows its dialog or calls noNewApp. The silent flag only affects the toast in
 * noNewApp.
 */
package com.fenrerix.wf_wood.global;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.Update;
import com.fenrerix.wf_wood.util.DoubleUtils;
import com.fenrerix.wf_wood.util.OkGoUpdateHttpUtil;
import com.fenrerix.wf_wood.util.T;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本检测
 */
public class UpdateHelper {
    /**
     * @param silent 自动检测：没有新版本时不提示
     */
    public void getAppVersion(final boolean silent) {
        Map<String, String> params = new HashMap<>();
        params.put("appName", "lesApp");
        // The dialog is attached to whichever activity is on top when the check starts.
        new UpdateAppManager.Builder()
                .setActivity(ActivityUtils.getTopActivity())
                .setTopPic(R.mipmap.update_top)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(Api.SERVER_IP + "/common/appversion/VersionUpdate")
                .setPost(true)
                .setParams(params)
                .build()
                .checkNewApp(new UpdateCallback() {
                    // the server answered the check
                    private boolean answered;

                    // answered becomes true only once a response body reaches parseJson. This lets
                    // noNewApp tell an up-to-date answer apart from a failed request.
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        answered = true;
                        Update.ResultBean result = GsonUtils.fromJson(json, Update.class).Result;
                        // VCODE is compared numerically with the installed code: "12" against 11
                        // marks an update. A missing or non-numeric VCODE becomes 0 and never
                        // exceeds a non-negative installed code. A FORCEDUPDATE of "1" makes the
                        // update mandatory.
                        return new UpdateAppBean()
                                .setUpdate(DoubleUtils.str2Double(result.VCODE) > AppUtil.getAppVersionCode() ? "Yes" : "No")
                                .setNewVersion(result.VCODE)
                                .setApkFileUrl(Api.SERVER_IP + result.VURL)
                                .setUpdateDefDialogTitle("新版本：云帆货运 v" + result.VNUMBER)
                                .setUpdateLog(result.VMEMO)
                                .setConstraint("1".equals(result.FORCEDUPDATE));
                    }

                    @Override
                    protected void noNewApp(String error) {
                        if (!silent) {
                            // Without a server answer, the library's error text is shown, such as
                            // the no-network message from OkGoUpdateHttpUtil.
                            T.show(answered ? "已是最新版本" : "检查更新失败：" + error);
                        }
                    }
                });
    }
}
