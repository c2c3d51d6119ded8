/*
 * Lists the fees to be paid for one waybill, titled with the "car" extra. A tap on a row's pay
 * button opens JiaoFeiActivity with the waybill code, the type and that row. Returning to the
 * screen reloads the list so that payment states are current.
 */
package com.fenrerix.wf_wood.activity.order;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.CommonListActivity;
import com.fenrerix.wf_wood.adapter.PayListAdapter;
import com.fenrerix.wf_wood.bean.PayListBean;
import com.fenrerix.wf_wood.global.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.Request;

import java.util.List;

/**
 * 缴费列表：运单待缴的费用，未支付的可去缴费
 */
public class PayListActivity extends CommonListActivity<PayListBean.ResultBean> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("缴费列表 " + getIntent().getStringExtra("car"));
        // The pay button's id must be registered with the adapter before its child clicks reach
        // the listener below.
        mAdapter.addChildClickViewIds(R.id.mItemPayListBtn);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, JiaoFeiActivity.class);
            intent.putExtra("code", getIntent().getStringExtra("code"));
            intent.putExtra("type", getIntent().getStringExtra("type"));
            // The row sent is taken from the shared data list at the tapped position.
            intent.putExtra("data", data.get(position));
            startActivity(intent);
        });
    }

    // 缴费回来后刷新支付状态
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the user comes back from a screen this one started, such as the
        // payment screen, so the list is fetched again.
        load();
    }

    @Override
    protected BaseQuickAdapter<PayListBean.ResultBean, BaseViewHolder> adapter() {
        return new PayListAdapter(R.layout.item_pay_list, data);
    }

    @Override
    protected Request<String, ?> query() {
        return OkGo.<String>get(Api.SERVER_IP + "/wxPay/trade/GetPayList")
                .params("keyValue", getIntent().getStringExtra("code"));
    }

    @Override
    protected List<PayListBean.ResultBean> rows(String body) {
        // Here the rows are the Result list itself.
        return GsonUtils.fromJson(body, PayListBean.class).Result;
    }
}
