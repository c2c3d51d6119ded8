/*
 * Shows the check-in records of one waybill: a header with the waybill number, driver and vehicle,
 * followed by each registration's time, temperature, source place and phone. The waybill is taken
 * from a serialized order in the "data" extra when present, otherwise from separate string extras.
 * onCreate sends a single list request keyed by the waybill number and builds the text in the
 * success callback.
 */
package com.fenrerix.wf_wood.activity.order;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.fenrerix.wf_wood.activity.FormInfoActivity;
import com.fenrerix.wf_wood.bean.CheckInBean;
import com.fenrerix.wf_wood.bean.OrderBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.lzy.okgo.OkGo;

/**
 * 入厂登记详情：运单登记过的体温、来源地和联系电话
 */
public class CheckInDetailActivity extends FormInfoActivity {
    // 登记须知和运单的司机、车辆；只带运单（"data"）时取运单的
    static String head(Intent intent) {
        // A serializable order takes priority; only when it is absent are the separate string
        // extras read.
        OrderBean.Order order = (OrderBean.Order) intent.getSerializableExtra("data");
        if (order != null) {
            return "运单号：" + order.BILLNO + "\n司机：" + order.DRIVERSNAME + "  |  " + order.CARSNAME;
        }
        // Any missing extra is printed as the text "null", because string concatenation turns a
        // null reference into that word.
        return intent.getStringExtra("prompt") + "\n运单号：" + intent.getStringExtra("BILLNO")
                + "\n司机：" + intent.getStringExtra("DRIVERSNAME") + "  |  " + intent.getStringExtra("CARSNAME");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("入厂登记详情");
        OrderBean.Order order = (OrderBean.Order) getIntent().getSerializableExtra("data");
        OkGo.<String>get(Api.SERVER_IP + "/sd/factory_registration/GetList")
                .params("keyValue", order != null ? order.BILLNO : getIntent().getStringExtra("BILLNO"))
                .execute(new AppCallback(this, "正在加载") {
                    @Override
                    public void onSuccessCallback(String s) {
                        // The header is rebuilt from the intent at callback time, so an empty list
                        // of rows shows the header alone.
                        StringBuilder text = new StringBuilder(head(getIntent()));
                        for (CheckInBean.Row row : GsonUtils.fromJson(s, CheckInBean.class).rows) {
                            // Each record starts after a blank line; for example, two rows give
                            // the header and then two four-line blocks.
                            text.append("\n\n登记时间：").append(row.CREATIONTIME).append("\n体温：").append(row.TEMPERATURE)
                                    .append(" ℃\n来源地：").append(row.FROMADDRESS).append("\n联系电话：").append(row.TEL);
                        }
                        mInfo.setText(text);
                    }
                });
    }
}
