/*
 * Looks up one order by BILLNO through the order list endpoint and shows the electric car (VDEF6)
 * and driver (VDEF4) currently bound to it.
 */
package com.fenrerix.wf_wood.activity.order;

import android.os.Bundle;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.activity.FormInfoActivity;
import com.fenrerix.wf_wood.bean.OrderBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.lzy.okgo.OkGo;

import java.util.Collections;

/**
 * 电车绑定详情：运单当前绑定的电车（VDEF6）和电车司机（VDEF4）
 */
public class BindCarDetailActivity extends FormInfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("电车绑定详情");
        // Only the BILLNO of the passed Order is used; the binding is fetched fresh rather than
        // read from the extra.
        String billNo = ((OrderBean.Order) getIntent().getSerializableExtra("data")).BILLNO;
        // queryJson is a one-key JSON object such as {"BILLNO":"<billNo>"} built from a singleton
        // map.
        OkGo.<String>get(Api.SERVER_IP + Api.getOrderList)
                .params("queryJson", GsonUtils.toJson(Collections.singletonMap("BILLNO", billNo)))
                .execute(new AppCallback(this, "正在加载") {
                    @Override
                    public void onSuccessCallback(String s) {
                        OrderBean bean = GsonUtils.fromJson(s, OrderBean.class);
                        // Only the first row is read; a null or empty rows list is treated as no
                        // matching order.
                        OrderBean.Order order = CollectionUtils.isEmpty(bean.rows) ? null : bean.rows.get(0);
                        // A blank VDEF6 counts as unbound even if VDEF4 has a value; the driver
                        // line appears only when a car is present.
                        mInfo.setText("运单号：" + billNo + "\n" + (order == null || StringUtils.isTrimEmpty(order.VDEF6) ? "未绑定电车"
                                : "电车：" + order.VDEF6 + "\n电车司机：" + order.VDEF4));
                    }
                });
    }
}
