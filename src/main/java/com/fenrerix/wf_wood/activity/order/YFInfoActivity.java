/*
 * Shows the freight entered for one waybill: unit price, memo and feedback under the waybill
 * number, or a notice when none has been entered. A single request keyed by the "code" extra fills
 * the info text when it succeeds.
 */
package com.fenrerix.wf_wood.activity.order;

import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.fenrerix.wf_wood.activity.FormInfoActivity;
import com.fenrerix.wf_wood.bean.YFBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.lzy.okgo.OkGo;

/**
 * 运费反馈：运单录入的运费及其反馈
 */
public class YFInfoActivity extends FormInfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("运费反馈");
        OkGo.<String>get(Api.SERVER_IP + "/common/assignplan/GetFreight")
                .params("keyValue", getIntent().getStringExtra("code"))
                .execute(new AppCallback(this, "正在加载") {
                    @Override
                    public void onSuccessCallback(String s) {
                        YFBean.ResultBean yf = GsonUtils.fromJson(s, YFBean.class).Result;
                        // A null Result is shown as "未录入运费"; otherwise the three fields are
                        // printed on separate lines.
                        mInfo.setText("运单号：" + getIntent().getStringExtra("code") + "\n" + (yf == null ? "未录入运费"
                                : "运费单价：" + yf.PRICE + " 元/吨\n备注：" + yf.VMEMO + "\n反馈：" + yf.FEEDBACK));
                    }
                });
    }
}
