/*
 * Lists the plan lines contained in one waybill, titled with the waybill code from the "code"
 * extra. It fills in the list base class's three hooks: the row adapter, the request that loads
 * the rows, and how a response body becomes rows.
 */
package com.fenrerix.wf_wood.activity.order;

import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.CommonListActivity;
import com.fenrerix.wf_wood.adapter.OrderDetailAdapter;
import com.fenrerix.wf_wood.bean.OrderDetailBean;
import com.fenrerix.wf_wood.global.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.Request;

import java.util.List;

/**
 * 运单详情：运单所含的计划明细
 */
public class OrderDetailActivity extends CommonListActivity<OrderDetailBean.ResultBean.DetailsBean> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("运单详情 " + getIntent().getStringExtra("code"));
    }

    @Override
    protected BaseQuickAdapter<OrderDetailBean.ResultBean.DetailsBean, BaseViewHolder> adapter() {
        // The "type" extra is passed through to the adapter along with the shared data list.
        return new OrderDetailAdapter(R.layout.item_order_detail, data, getIntent().getStringExtra("type"));
    }

    @Override
    protected Request<String, ?> query() {
        return OkGo.<String>get(Api.SERVER_IP + "/common/assignplan/GetFormJson")
                .params("keyValue", getIntent().getStringExtra("code"));
    }

    @Override
    protected List<OrderDetailBean.ResultBean.DetailsBean> rows(String body) {
        // The rows are taken from the details list nested inside Result, not from Result itself.
        return GsonUtils.fromJson(body, OrderDetailBean.class).Result.details;
    }
}
