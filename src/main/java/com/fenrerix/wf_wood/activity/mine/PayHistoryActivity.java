/*
 * Shows the user's payment history by filling in CommonListActivity's hooks: a row adapter, a GET
 * request filtered by payType, and a parser that pulls the rows out of the response. Subclasses
 * can override title and payType to show a single kind of payment under their own heading.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.CommonListActivity;
import com.fenrerix.wf_wood.adapter.PayHistoryAdapter;
import com.fenrerix.wf_wood.bean.PayHistoryBean;
import com.fenrerix.wf_wood.global.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.Request;

import java.util.List;

/**
 * 缴费记录：用户的支付记录（类型、方式、状态）
 */
public class PayHistoryActivity extends CommonListActivity<PayHistoryBean.ResultBean> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title() is called instead of a fixed string so a subclass override also sets the
        // heading.
        mTitle.setText(title());
    }

    @Override
    protected BaseQuickAdapter<PayHistoryBean.ResultBean, BaseViewHolder> adapter() {
        return new PayHistoryAdapter(R.layout.item_pay_history, data);
    }

    @Override
    protected Request<String, ?> query() {
        // VDEF1 carries the payment type; the empty default is sent as an empty value, which the
        // comment on payType treats as all types.
        return OkGo.<String>get(Api.SERVER_IP + "/wxPay/trade/GetPayHistory")
                .params("VDEF1", payType());
    }

    @Override
    protected List<PayHistoryBean.ResultBean> rows(String body) {
        // Only the rows list of the parsed PayHistoryBean is handed back; other fields in the
        // response are ignored.
        return GsonUtils.fromJson(body, PayHistoryBean.class).rows;
    }

    protected String title() {
        return "缴费记录";
    }

    // 支付类型，空为全部
    protected String payType() {
        return "";
    }
}
