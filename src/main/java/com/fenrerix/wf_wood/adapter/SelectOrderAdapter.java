/*
 * Fills a plan-selection row for each plan. convert first derives the heading, icon and company
 * title from the plan type and return flag, then copies the supplier, codes, fleet, material and
 * weight fields, and finally tints the material name by its value. Rows are rebound on recycle, so
 * every branch sets each view it touches, which keeps a recycled row from showing the previous
 * plan's heading or colour.
 */
package com.fenrerix.wf_wood.adapter;

import android.text.Html;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.HomePlanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能模块：选择计划单
 */
public class SelectOrderAdapter extends BaseQuickAdapter<HomePlanBean.Plan, BaseViewHolder> {

    //选择的订单集合
    private List<Integer> checkIds = new ArrayList<>();

    public SelectOrderAdapter(int layoutResId, List<HomePlanBean.Plan> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePlanBean.Plan item) {
        // The source name appears in parentheses only when it has non-blank text, e.g. "Port A"
        // becomes "(Port A)"; blank or whitespace-only text gives an empty label.
        helper.setText(R.id.mItemSelectOrderTypeInfo, StringUtils.isTrimEmpty(item.BILLFROM_NAME) ? "" : "(" + item.BILLFROM_NAME + ")");
        // PCD_TYPE "1" picks the 疏港 labels, the ico_xiao icon and the 发出公司 title; any other value,
        // null included, falls to the 集港 branch.
        if ("1".equals(item.PCD_TYPE)) {
            // Inside each branch, BRETURN "1" marks a return and switches the code prefix to 退货
            // instead of 计划.
            if ("1".equals(item.BRETURN)) {
                helper.setText(R.id.mItemSelectOrderReceiveCode,
                        "疏港退货：" + item.BILLNO);
            } else {
                helper.setText(R.id.mItemSelectOrderReceiveCode,
                        "疏港计划：" + item.BILLNO);
            }
            helper.setImageResource(R.id.mItemSelectOrderTypeImg, R.mipmap.ico_xiao)
                    .setText(R.id.mItemSelectOrderOrgTitle, "发出公司：");
        } else {
            if ("1".equals(item.BRETURN)) {
                helper.setText(R.id.mItemSelectOrderReceiveCode,
                        "集港退货：" + item.BILLNO);
            } else {
                helper.setText(R.id.mItemSelectOrderReceiveCode,
                        "集港计划：" + item.BILLNO);
            }
            helper.setImageResource(R.id.mItemSelectOrderTypeImg, R.mipmap.ico_cai)
                    .setText(R.id.mItemSelectOrderOrgTitle, "目的公司：");
        }
        // Html.fromHtml turns the &#12288; entities into two full-width spaces, padding "车队" to
        // the width of the four-character labels.
        helper.setText(R.id.mItemSelectOrderReceiveSupply, item.SUPPLIERNAME)
                .setText(R.id.mItemPlanVBILLCODE, item.VBILLCODE)
                .setText(R.id.mItemSelectOrderCYS, Html.fromHtml("车&#12288;&#12288;队：" + item.TRAFFICCOMPANYNAME))
                .setText(R.id.mItemSelectOrderReceiveMaterialClass, item.MATERIAL_CLASS)
                .setText(R.id.mItemSelectOrderReceiveMaterial, item.MATERIALNAME)
                .setText(R.id.mItemSelectOrderOrgName, item.ORGNAME)
                .setText(R.id.mItemSelectOrderWeightCount, item.WEIGHT_COUNT_NAME)
                .setText(R.id.mItemSelectOrderReceiveMaterialSpec, item.MATSPEC);
        //物料名称用颜色标识：氧化铝、砂状氧化铝是绿色，氢氧化铝是主色，其他是文本颜色
        if ("氢氧化铝".equals(item.MATERIALNAME)) {
            // The checks run in order and use exact string matches, so a name with extra spaces
            // falls to the default text colour.
            helper.setTextColorRes(R.id.mItemSelectOrderReceiveMaterial, R.color.main);
        } else if ("氧化铝".equals(item.MATERIALNAME) || "砂状氧化铝".equals(item.MATERIALNAME)) {
            helper.setTextColorRes(R.id.mItemSelectOrderReceiveMaterial, R.color.green);
        } else {
            helper.setTextColorRes(R.id.mItemSelectOrderReceiveMaterial, R.color.text_color);
        }
    }


}
