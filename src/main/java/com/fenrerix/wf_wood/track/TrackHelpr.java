/*
 * Sends the in-transit status for the current waybill or transfer order to the server. On success
 * it toasts and posts a tab event selecting tab 1. Both public submitters share submit.
 * subStateToServerFail first opens the global UiUtils dialog, which submit's onFinish closes.
 */
package com.fenrerix.wf_wood.track;

import android.app.Activity;

import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.EventEntity.SelectInOrderTabEvent;
import com.fenrerix.wf_wood.util.EventEntity.SelectOrderTabEvent;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

/**
 * 向服务器提交运输开始状态
 */
public class TrackHelpr {
    // 运输中
    private static final int STATUS_START = 200;

    public static void subStateToServer() {
        // Uses the bill number of App.order. The endpoint and status value match
        // DaemonService.reportStart.
        submit(Api.SERVER_IP + "/common/assignplan/UpdateStatus", App.order.BILLNO, new SelectOrderTabEvent(1));
    }

    public static void subInOrderStateToServer() {
        submit(Api.SERVER_IP + Api.setTranOrderStatus, App.inOrder.BILLNO, new SelectInOrderTabEvent(1));
    }

    // 运输服务启动失败时，强制提交开始状态
    public static void subStateToServerFail(Activity activity) {
        UiUtils.showDialog(activity, "正在开启");
        subStateToServer();
    }

    private static void submit(String url, String billNo, Object tabEvent) {
        OkGo.<String>post(url)
                .params("keyValue", billNo)
                .params("status", STATUS_START)
                .execute(new AppCallback(null, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        T.show("开启成功");
                        EventBus.getDefault().post(tabEvent);
                    }

                    @Override
                    public void onFinish() {
                        // Closes the global dialog after success or failure; when none is showing,
                        // dismissDialog only clears the field.
                        super.onFinish();
                        UiUtils.dismissDialog();
                    }
                });
    }
}
