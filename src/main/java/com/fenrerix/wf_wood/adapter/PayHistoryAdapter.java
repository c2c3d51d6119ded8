/*
 * Binds one payment-history record per row. It shows the bill and transaction numbers, trade
 * state, driver and vehicle, material, carrier, fee and payer, and pay time. Two coded fields are
 * turned into readable text by YWUtil before display.
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.PayHistoryBean;
import com.fenrerix.wf_wood.util.YWUtil;

import java.util.List;

public class PayHistoryAdapter extends BaseQuickAdapter<PayHistoryBean.ResultBean, BaseViewHolder> {

    public PayHistoryAdapter(int layoutResId, List<PayHistoryBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayHistoryBean.ResultBean item) {
        helper.setText(R.id.mItemPayHistoryBillNo, item.BILLNO)
                .setText(R.id.mItemPayHistoryStatus, item.TRADE_STATE)
                .setText(R.id.mItemPayHistoryNo, item.TRANSACTION_ID)
                .setText(R.id.mItemPayHistoryDriverInfo, item.DRIVERSNAME + "  |  " + item.CARSNAME)
                .setText(R.id.mItemPayHistoryMaterial, item.MATERIALNAME)
                .setText(R.id.mItemPayHistoryCarrier, item.TRAFFICCOMPANYNAME)
                .setText(R.id.mItemPayHistoryType, YWUtil.getPayTypeDesc(item.VDEF1))
                .setText(R.id.mItemPayHistoryMoney, item.TOTAL_FEE + "  |  " + item.CREATORNAME)
                .setText(R.id.mItemPayHistoryFangShi, YWUtil.getPayChannelDesc(item.PAY_TYPE))
                .setText(R.id.mItemPayHistoryPayTime, item.PAY_TIME);
    }
}
