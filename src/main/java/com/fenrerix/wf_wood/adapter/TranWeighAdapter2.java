/*
 * Binds one weighing record per list row: it picks which section layouts show based on PCD_TYPE,
 * loads the stamp image from ITEMVALUE with Glide, then fills every text field. Every branch sets
 * the visibility of all eight layouts on each bind, so a recycled row never keeps visibility from
 * its previous record. The title falls back to a fixed placeholder when WEIGHT_TITLE is null or
 * only whitespace. SH_SUTTLE is written to two fields, and exactly one of their layouts is visible
 * in each branch, so the same value appears under whichever label applies.
 */
package com.fenrerix.wf_wood.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.TranWeighBean;
import com.fenrerix.wf_wood.util.L;

import java.util.List;

/**
 * Row adapter for TranWeighBean.TranWeigh items; all of its per-row work happens in convert.
 */
public class TranWeighAdapter2 extends BaseQuickAdapter<TranWeighBean.TranWeigh, BaseViewHolder> {
    /**
     * layoutResId is the row layout that must contain every view id used in convert; data becomes
     * the adapter's backing list.
     */
    public TranWeighAdapter2(int layoutResId, List<TranWeighBean.TranWeigh> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each visible row; setGone(id, true) hides a view and setGone(id, false) shows it.
     */
    @Override
    protected void convert(BaseViewHolder helper, TranWeighBean.TranWeigh item) {
        // "S" records show the send section and the metering section but hide the received
        // section; within metering, the customer and charged-tonnage rows show, while the
        // received-net, freight-tonnage and ship rows are hidden.
        if ("S".equals(item.PCD_TYPE)) {
            helper.setGone(R.id.mItemTranWeighSendLayout, false)
                    .setGone(R.id.mItemTranWeighReceivedLayout, true)
                    .setGone(R.id.mItemTranWeighJLLayout, false)
                    .setGone(R.id.mItemTranWeighJLRealSuttleLayout, true)
                    .setGone(R.id.mItemTranWeighJLCustomerLayout, false)
                    .setGone(R.id.mItemTranWeighJLYFSuttleLayout, true)
                    .setGone(R.id.mItemTranWeighJLShipLayout, true)
                    .setGone(R.id.mItemTranWeighJLSFSuttleLayout, false);
        } else {
            // Type "3" shows only the received section and hides both the send and metering
            // sections, although the metering sub-rows below are still set.
            if ("3".equals(item.PCD_TYPE)) {
                helper.setGone(R.id.mItemTranWeighSendLayout, true)
                        .setGone(R.id.mItemTranWeighReceivedLayout, false)
                        .setGone(R.id.mItemTranWeighJLLayout, true);
            } else {
                // Any other non-"S" type shows both the received and metering sections and hides
                // the send section.
                helper.setGone(R.id.mItemTranWeighSendLayout, true)
                        .setGone(R.id.mItemTranWeighReceivedLayout, false)
                        .setGone(R.id.mItemTranWeighJLLayout, false);
            }
            // For all non-"S" types the sub-row visibility is the reverse of the "S" case, except
            // the customer row, which shows in both cases.
            helper.setGone(R.id.mItemTranWeighJLRealSuttleLayout, false);
            helper.setGone(R.id.mItemTranWeighJLCustomerLayout, false)
                    .setGone(R.id.mItemTranWeighJLYFSuttleLayout, false)
                    .setGone(R.id.mItemTranWeighJLShipLayout, false)
                    .setGone(R.id.mItemTranWeighJLSFSuttleLayout, true);
        }
        // The stamp image view is fetched once so that it can serve as both the Glide lifecycle
        // anchor and the load target.
        ImageView statusView = helper.getView(R.id.mItemTranWeighImageView);
        // Logs the stamp image address for every bind.
        L.show("红章地址：" + item.ITEMVALUE);
        // Loading into the view replaces any pending request on a recycled view, so a row never
        // shows another record's stamp.
        Glide.with(statusView).load(item.ITEMVALUE).into(statusView);
        //清单信息
        helper.setText(R.id.mItemTranWeighTitle, StringUtils.isTrimEmpty(item.WEIGHT_TITLE) ? "示例港口" : item.WEIGHT_TITLE)
                .setText(R.id.mItemTranWeighSendJLCode, item.BILLNO)//计量单号
                .setText(R.id.mItemTranWeighSendBagType, item.PACK_TYPENAME)//袋装类型
                .setText(R.id.mItemTranWeighSendBagWeight, item.PACK_CUT_ONE_WEIGHT)//袋装重量
                .setText(R.id.mItemTranWeighSendBagNumber, item.PACK_CUT_NUM)//袋装总数
                .setText(R.id.mItemTranWeighSendBagCutWeight, item.PACK_CUT_TOTAL_WEIGHT)
                .setText(R.id.mItemTranWeighReceivedKZBFB, item.DTNPACKAGE)
                .setText(R.id.mItemTranWeighReceivedKouZa, item.DTNIMPURITY)//扣杂比
                .setText(R.id.mItemTranWeighReceivedOtherKouZa, item.OTHER_CUT_WEIGHT)//其他扣杂（扣重）
                .setText(R.id.mItemTranWeighReceivedMemo, item.VMEMO_SFH)//备注
                .setText(R.id.mItemTranWeighJLCode, item.BILLNO)//计量单号
                .setText(R.id.mItemTranWeighJLCYS, item.TRAFFICCOMPANY)//承运商
                .setText(R.id.mItemTranWeighJLSendCustomer, item.CUSTOMERNAME)//发货单位
                .setText(R.id.mItemTranWeighJLReceivedCustomer, item.SUPPLIERNAME)//收货单位
                .setText(R.id.mItemTranWeighJLDriver, item.DRIVERS)//司机信息
                .setText(R.id.mItemTranWeighJLCarsName, item.CARSNAME)//车牌号
                .setText(R.id.mItemTranWeighJLTramCarNo, item.CARS_DIANCHE)//电车
                .setText(R.id.mItemTranWeighJLTramDriver, item.DRIVERS_DIANCHE)//电车司机
                .setText(R.id.mItemTranWeighJLMaterial, item.MATERIALNAME)//物料信息
                .setText(R.id.mItemTranWeighJLWeightTime, item.WEIGHTDATE)//重车时间
                .setText(R.id.mItemTranWeighJLLightTime, item.LIGHTDATE)//轻车时间
                .setText(R.id.mItemTranWeighJLGross, item.GROSS)//毛重
                .setText(R.id.mItemTranWeighJLTare, item.TARE)//皮重
                .setText(R.id.mItemTranWeighJLSuttle, item.SUTTLE)//净重
                .setText(R.id.mItemTranWeighJLYFSuttle, item.YFSUTTLE)//运费吨位
                .setText(R.id.mItemTranWeighJLRealSuttle, item.SH_SUTTLE)//收货净重
                .setText(R.id.mItemTranWeighJLSFSuttle, item.SH_SUTTLE)//收费吨位
                .setText(R.id.mItemTranWeighJLType, item.PCD_TYPENAME)//计量类型
                .setText(R.id.mItemTranWeighJLDanWei, item.UNIT)//计量单位
                .setText(R.id.mItemTranWeighJLChuanHao, item.ESTNAME)//船号
                .setText(R.id.mItemTranWeighJLNextSendName, item.NEXT_SENDNAME)//中转单位
                .setText(R.id.mItemTranWeighJLMemo, item.VMEMO);//备注
    }
}
