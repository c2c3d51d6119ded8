/*
 * Lists the route points stored for one waybill inside the factory, showing each point's name and
 * coordinate text as a numbered line under the waybill number. A single request keyed by the
 * "billNo" and "PCD_TYPE" extras fills the info text when it succeeds.
 */
package com.fenrerix.wf_wood.activity.order;

import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.fenrerix.wf_wood.activity.FormInfoActivity;
import com.fenrerix.wf_wood.bean.BaseDataBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.lzy.okgo.OkGo;

import java.util.List;

/**
 * 厂区路线：运单类型的厂区路线途经点（名称和经纬度），依次列出。
 * 地图 SDK 在此不可用，这是代替地图的简单画面。
 */
public class FactoryRouteActivity extends FormInfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("厂区路线");
        OkGo.<String>get(Api.SERVER_IP + "/ts/ts_navigation/QueryRouteByAsspId")
                .params("asspId", getIntent().getStringExtra("billNo"))
                .params("asspType", getIntent().getStringExtra("PCD_TYPE"))
                .execute(new AppCallback(this, "正在加载") {
                    @Override
                    public void onSuccessCallback(String s) {
                        List<BaseDataBean.Info> points = GsonUtils.fromJson(s, BaseDataBean.class).Result;
                        StringBuilder text = new StringBuilder("运单号：" + getIntent().getStringExtra("billNo"));
                        // Numbering starts at 1; for example, two points A and B give "1. A（…）"
                        // and "2. B（…）" on separate lines.
                        for (int i = 0; i < points.size(); i++) {
                            text.append("\n").append(i + 1).append(". ").append(points.get(i).ItemName)
                                    .append("（").append(points.get(i).ItemValue).append("）");
                        }
                        mInfo.setText(text);
                    }
                });
    }
}
