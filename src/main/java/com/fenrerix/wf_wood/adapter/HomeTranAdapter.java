/*
 * Binds transport plan records to list rows and keeps an ordered multi-selection of row positions.
 * convert picks the heading, icon and organisation label from PCD_TYPE and BRETURN, fills the
 * detail fields, colours the material name, and shows a 1-based selection number on selected rows.
 * setCheck toggles a position in checkIds, refreshes the affected rows, then passes that same list
 * to every registered observer; clearChecks empties it and notifies observers the same way.
 * convert reads checkIds, so a row's number changes only when that row is bound again.
 */
package com.fenrerix.wf_wood.adapter;

import android.text.Html;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.HomePlanBean;
import com.fenrerix.wf_wood.global.RecyclerViewMultiSelectObservable;
import com.fenrerix.wf_wood.global.RecyclerViewMultiSelectObserver;
import com.fenrerix.wf_wood.util.Config;

import java.util.ArrayList;
import java.util.List;

public class HomeTranAdapter extends BaseQuickAdapter<HomePlanBean.Plan, BaseViewHolder> implements RecyclerViewMultiSelectObservable<Integer> {

    /**
     * Observers registered through addMultiSelectObserver, kept free of duplicates by the contains
     * check there and called in registration order by notifySelectChanged.
     */
    private List<RecyclerViewMultiSelectObserver> obs = new ArrayList<>();
    /**
     * Adapter positions in the order they were selected; a position's index plus one is the number
     * shown on its row. getCheckIds returns this list itself, not a copy.
     */
    private List<Integer> checkIds = new ArrayList<>();

    public HomeTranAdapter(@LayoutRes int layoutResId, @Nullable List<HomePlanBean.Plan> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomePlanBean.Plan item) {

        // An empty or blank BILLFROM_NAME gives an empty text; otherwise the name is wrapped in
        // parentheses.
        helper
                .setText(R.id.mItemTranTypeInfo, StringUtils.isTrimEmpty(item.BILLFROM_NAME) ? "" : "(" + item.BILLFROM_NAME + ")");

        // PCD_TYPE "1" takes the 疏港 branch and every other value, null included, takes the 集港
        // branch; within each, BRETURN "1" selects the return heading. Both branches hide the same
        // three layouts and differ only in icon and organisation title.
        if ("1".equals(item.PCD_TYPE)) {
            //疏港
            if ("1".equals(item.BRETURN)) {
                helper.setText(R.id.mItemTranReceiveCode, "疏港退货：" + item.BILLNO);
            } else {
                helper.setText(R.id.mItemTranReceiveCode, "疏港计划：" + item.BILLNO);
            }

            helper
                    .setImageResource(R.id.mItemTranTypeImg, R.mipmap.ico_xiao)
                    .setGone(R.id.mItemTranReceiveMaterialTypeLayout, true)
                    .setGone(R.id.mItemTranReceiveMaterialLocationLayout, true)
                    .setGone(R.id.mItemPlanRouteLayout, true)
                    .setText(R.id.mItemTranOrgTitle, "发出公司：");


        } else {
            if ("1".equals(item.BRETURN)) {
                helper.setText(R.id.mItemTranReceiveCode, "集港退货：" + item.BILLNO);
            } else {
                helper.setText(R.id.mItemTranReceiveCode, "集港计划：" + item.BILLNO);
            }

            //集港
            helper
                    .setImageResource(R.id.mItemTranTypeImg, R.mipmap.ico_cai)
                    .setGone(R.id.mItemTranReceiveMaterialTypeLayout, true)
                    .setGone(R.id.mItemTranReceiveMaterialLocationLayout, true)
                    .setGone(R.id.mItemPlanRouteLayout, true)
                    .setText(R.id.mItemTranOrgTitle, "目的公司：");
        }

        // The fleet line goes through Html.fromHtml so its numeric character references are
        // rendered as characters rather than shown literally; the other fields are set as given.
        helper
                .setText(R.id.mItemTranReceiveSupply, item.SUPPLIERNAME)
                .setText(R.id.mItemTranSendSupply, item.SENDORGNAME)
                .setText(R.id.mItemPlanVBILLCODE, item.VBILLCODE)
                .setText(R.id.mItemPlanRoute, item.TRAN_WAY)
                .setText(R.id.mItemTranSendAddress, item.SENDADDRESS)
                .setText(R.id.mItemTranReceivedAddress, item.RECEIVEADDRESS)
                .setText(R.id.mItemTranCYS, Html.fromHtml("车&#12288;&#12288;队：" + item.TRAFFICCOMPANYNAME))
                .setText(R.id.mItemTranReceiveMaterialClass, item.MATERIAL_CLASS)
                .setText(R.id.mItemTranReceiveMaterial, item.MATERIALNAME)
                .setText(R.id.mItemTranOrgName, item.ORGNAME)
                .setText(R.id.mItemTranShipName, item.ESTNAME)
                .setText(R.id.mItemHomeWeightCount, item.WEIGHT_COUNT_NAME)
                .setText(R.id.mItemTranReceiveMaterialSpec, item.MATSPEC)
                .setText(R.id.mItemTranReceiveMaterialType, item.SG_SIGN)
                .setText(R.id.mItemTranReceiveMaterialLocation, "")
                .setText(R.id.mItemTranReceiveStartTime, "起止时间：" + item.EFFECTIVEDATE + " 至 " + item.EXPIREDDATE)
                .setText(R.id.mItemTranReceiveRemaining, "计划余量：" + item.CONTRACTALLOWANCE + " 吨\t/\t计划数量：" + item.PNUM + " 吨");

        // Exact name matches only: the first name gets the main colour, the other two get green,
        // and anything else is reset to the normal text colour, which also replaces a colour left
        // on a reused row.
        if ("氢氧化铝".equals(item.MATERIALNAME)) {
            helper.setTextColorRes(R.id.mItemTranReceiveMaterial, R.color.main);
        } else if ("氧化铝".equals(item.MATERIALNAME) || "砂状氧化铝".equals(item.MATERIALNAME)) {
            helper.setTextColorRes(R.id.mItemTranReceiveMaterial, R.color.green);
        } else {
            helper.setTextColorRes(R.id.mItemTranReceiveMaterial, R.color.text_color);
        }

        // Example: with checkIds [5, 2, 7], the row at position 2 shows "2" and the row at
        // position 5 shows "1"; unselected rows get an empty, hidden label.
        if (checkIds.contains(helper.getAdapterPosition())) {
            helper.setText(R.id.mItemTranReceiveSelectIndex, "" + (checkIds.indexOf(new Integer(helper.getAdapterPosition())) + 1));
            helper.setGone(R.id.mItemTranReceiveSelectIndex, false);
        } else {
            helper.setText(R.id.mItemTranReceiveSelectIndex, "");
            helper.setGone(R.id.mItemTranReceiveSelectIndex, true);
        }

        // Both address layouts follow the same Config.orderAddress() switch and are hidden when it
        // returns false.
        helper.setGone(R.id.mItemTranSendAddressLayout, !Config.orderAddress()).setGone(R.id.mItemTranEndAddressLayout, !Config.orderAddress());

    }

    /**
     * Toggles a position. Removing one renumbers the later ones, so all remaining selected rows
     * are refreshed: removing 5 from [5, 2, 7] leaves [2, 7], and rows 2 and 7 change from showing
     * 2 and 3 to showing 1 and 2. Adding only appends, so only that row needs a refresh.
     */
    public void setCheck(int position) {
        // The boxed Integer in this block makes remove resolve to List.remove(Object), which
        // deletes the value; remove(int) would delete by index instead.
        if (checkIds.contains(new Integer(position))) {
            //已选择状态
            checkIds.remove(new Integer(position));
            notifyItemChanged(position);
            for (Integer index : checkIds) {
                notifyItemChanged(index);
            }
        } else {
            //非选择
            checkIds.add(new Integer(position));
            notifyItemChanged(position);
        }

        // Observers receive the live checkIds list.
        notifySelectChanged(getCheckIds());
    }

    public List<Integer> getCheckIds() {
        return checkIds;
    }

    /**
     * Empties the selection and notifies observers with the now empty list.
     */
    public void clearChecks() {
        checkIds.clear();
        notifySelectChanged(getCheckIds());
    }

    @Override
    public void notifySelectChanged(List<Integer> selectPositions) {
        for (RecyclerViewMultiSelectObserver ob : obs) {
            ob.onSelectChanged(selectPositions);
        }
    }

    @Override
    public void addMultiSelectObserver(RecyclerViewMultiSelectObserver ob) {
        // Adding the same observer twice has no effect.
        if (!obs.contains(ob)) {
            obs.add(ob);
        }
    }

    @Override
    public void removeMultiSelectObserver(RecyclerViewMultiSelectObserver ob) {
        if (obs.contains(ob)) {
            obs.remove(ob);
        }
    }
}
