/*
 * Marked deprecated. It binds one pending-payment record per row, with coded type and status
 * converted through YWUtil. Its per-row button is shown only for one status value.
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.PayListBean;
import com.fenrerix.wf_wood.util.YWUtil;

import java.util.List;

@Deprecated
public class PayListAdapter extends BaseQuickAdapter<PayListBean.ResultBean, BaseViewHolder> {

    public PayListAdapter(int layoutResId, List<PayListBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListBean.ResultBean item) {
        helper.setText(R.id.mItemPayNo, item.BILLNO)
                .setText(R.id.mItemPayBillNo, item.PK_ASSIGNPLAN)
                .setText(R.id.mItemPayDriverInfo, item.DRIVERSNAME + " | " + item.CARSNAME)
                .setText(R.id.mItemPayMaterial, item.MATERIALNAME)
                .setText(R.id.mItemPayCustomer, item.KSNAME)
                .setText(R.id.mItemPayCarrier, item.TRAFFICCOMPANYNAME)
                .setText(R.id.mItemPayType, YWUtil.getPayTypeDesc(item.PAY_TYPE))
                .setText(R.id.mItemPayStatus, YWUtil.getPayStatusDesc(item.PAY_STATUS))
                .setText(R.id.mItemPayMoney, item.PRICE);

        // The button is visible only when PAY_STATUS is exactly "3"; null or any other code hides
        // it.
        helper.setGone(R.id.mItemPayListBtn, !"3".equals(item.PAY_STATUS));
    }
}
