/*
 * Fills a weighing list row with labelled text from WeighBean.Weigh. Most fields are prefixed with
 * a fixed label. Because Java string concatenation is used, a null field shows as the text "null".
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.WeighBean;

import java.util.List;

/**
 * Row adapter whose only per-row work is the text binding in convert.
 */
public class WeighAdapter extends BaseQuickAdapter<WeighBean.Weigh, BaseViewHolder> {

    public WeighAdapter(int layoutResId, List<WeighBean.Weigh> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeighBean.Weigh item) {
        // The material row joins the material name and the net weight in tonnes; for example,
        // SUTTLE "12.5" gives "<material>  |  12.5 吨". The carrier and transfer-unit fields are
        // set without a label, so a null value there clears the text rather than printing "null".
        helper.setText(R.id.mItemWeighBill, "计量单号：" + item.BILLNO)
                .setText(R.id.mItemWeighCode, "订单编号：" + item.PK_ORDER)
                .setText(R.id.mItemWeighSendUnit, "发货单位：" + item.SENDORG)
                .setText(R.id.mItemWeighReceivedUnit, "收货单位：" + item.RECEIVEORG)
                .setText(R.id.mItemWeighStoreName, "仓库信息：" + item.STORE)
                .setText(R.id.mItemWeighMaterial, item.MATERIAL + "  |  " + item.SUTTLE + " 吨")
                .setText(R.id.mItemWeighDriver, "司机信息：" + item.DRIVERS + "  |  " + item.CARS)
                .setText(R.id.mItemWeighShipperName, item.TRAFFICCOMPANY)
                .setText(R.id.mItemWeighLightTime, "轻车时间：" + item.LIGHTDATE)
                .setText(R.id.mItemWeighWeightTime, "重车时间：" + item.WEIGHTDATE)
                .setText(R.id.mItemWeighYWType, "业务类型：" + item.DATATYPENAME)
                .setText(R.id.mItemWeighNextSendName, item.NEXT_SENDNAME);
    }

}
