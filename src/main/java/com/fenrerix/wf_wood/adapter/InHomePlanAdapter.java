/*
 * Binds received transport records to home-list rows, with each field taken straight from the
 * record. Flag fields compared with "1" set both the yes/no text and its colour, and BILLTYPE
 * chooses the colour and oval background of the business-type badge.
 */
package com.fenrerix.wf_wood.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.ReceivedTranBean;

import java.util.List;

public class InHomePlanAdapter extends BaseQuickAdapter<ReceivedTranBean.ReceivedTran, BaseViewHolder> {
    public InHomePlanAdapter(@LayoutRes int layoutResId, @Nullable List<ReceivedTranBean.ReceivedTran> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReceivedTranBean.ReceivedTran item) {
        // A blank spec gives an empty suffix; otherwise the spec is appended in parentheses to the
        // material name, so a spec X shows as name(X).
        String material_spec = StringUtils.isTrimEmpty(item.MATSPEC) ? "" : "(" + item.MATSPEC + ")";

        // Only BILLTYPE "1" gets the main colour and the plain oval; any other value, null
        // included, gets the green pair.
        helper
                .setText(R.id.mItemHomePlanCode, item.BILLNO)
                .setText(R.id.mItemHomePlanSendAddress, item.SENDSTORENAME)
                .setText(R.id.mItemHomePlanEndAddress, item.RECEIVESTORENAME)
                .setText(R.id.mItemHomeSendUnit, item.SENDORGNAME)
                .setText(R.id.mItemHomeReceivedUnit, item.RECEIVENAME)
                .setText(R.id.mItemHomePlanSendGoodsLocation, item.VDEF15)
                .setText(R.id.mItemHomePlanReceivedGoodsLocation, item.VDEF17)
                .setText(R.id.mItemHomePlanSendPDA, "1".equals(item.ZFFLAG) ? "是" : "否")
                .setText(R.id.mItemHomePlanReceivedPDA, "1".equals(item.XFFLAG) ? "是" : "否")
                .setText(R.id.mItemHomePlanYWType, item.BILLTYPENAME)
                .setTextColorRes(R.id.mItemHomePlanYWType, "1".equals(item.BILLTYPE) ? R.color.main : R.color.green)
                .setBackgroundResource(R.id.mItemHomePlanGrap, "1".equals(item.BILLTYPE) ? R.drawable.shap_item_oval : R.drawable.shap_item_oval_green)
                .setText(R.id.mItemHomePlanMemo, item.VMEMO)
                .setText(R.id.mItemHomePlanJlType, item.SHJLTYPE_NAME)
                .setText(R.id.mItemHomePlanMaterial, item.MATERIALNAME + material_spec)
                .setText(R.id.mItemHomePlanStartTime, item.PUBLISHTIME);

        // A flag of "1" shows as yes in red and anything else as no in the main colour, matching
        // the texts set above from the same ZFFLAG and XFFLAG fields.
        helper
                .setTextColorRes(R.id.mItemHomePlanSendPDA, "1".equals(item.ZFFLAG) ? R.color.red : R.color.main)
                .setTextColorRes(R.id.mItemHomePlanReceivedPDA, "1".equals(item.XFFLAG) ? R.color.red : R.color.main);

    }
}
