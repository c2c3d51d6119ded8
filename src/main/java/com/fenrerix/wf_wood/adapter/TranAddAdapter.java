/*
 * Lists the plans picked for a waybill, each with an editable quantity field that writes back into
 * its plan. convert fills the labels and hides the material type and location rows. It shows the
 * address rows only when Config.orderAddress() is true. It then rewires the quantity field: it
 * drops the watcher left from the view's previous item, sets the text, and attaches a new watcher
 * bound to this item. Callers read the edited quantities from the plan objects in getData().
 */
package com.fenrerix.wf_wood.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.HomePlanBean;
import com.fenrerix.wf_wood.util.Config;
import com.fenrerix.wf_wood.util.DoubleUtils;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.view.NumberDecimalEditText;

import java.util.List;

/**
 * 功能模块：运单添加计划列表
 */
public class TranAddAdapter extends BaseQuickAdapter<HomePlanBean.Plan, BaseViewHolder> {
    public TranAddAdapter(int layoutResId, List<HomePlanBean.Plan> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePlanBean.Plan item) {
        // Both branches hide the same two layouts; only the code prefix differs, with PCD_TYPE "1"
        // giving 疏港 and anything else giving 集港.
        if ("1".equals(item.PCD_TYPE)) {
            helper.setText(R.id.mItemTranReceiveAddCode, "疏港计划：" + item.BILLNO)
                  .setGone(R.id.mItemTranReceiveAddMaterialTypeLayout, true)
                  .setGone(R.id.mItemTranReceiveAddMaterialLocationLayout, true);
        } else {
            helper.setText(R.id.mItemTranReceiveAddCode, "集港计划：" + item.BILLNO)
                  .setGone(R.id.mItemTranReceiveAddMaterialTypeLayout, true)
                  .setGone(R.id.mItemTranReceiveAddMaterialLocationLayout, true);
        }
        // The last line reads, e.g., "计划余量：20 吨 / 计划数量：50 吨" from CONTRACTALLOWANCE 20 and PNUM
        // 50, with tabs around the slash.
        helper.setText(R.id.mItemPlanAddSendSupply, item.SENDORGNAME)
                .setText(R.id.mItemPlanAddReceiveSupply, item.SUPPLIERNAME)
                .setText(R.id.mItemTranReceiveAddStartAddress, item.SENDADDRESS)
                .setText(R.id.mItemTranReceiveAddEndAddress, item.RECEIVEADDRESS)
                .setText(R.id.mItemTranReceiveAddMaterialClass, item.MATERIAL_CLASS)
                .setText(R.id.mItemTranReceiveAddMaterial, item.MATERIALNAME)
                .setText(R.id.mItemTranReceiveAddMaterialSpec, item.MATSPEC)
                .setText(R.id.mItemPlanAddShipName, item.ESTNAME)
                .setText(R.id.mItemPlanAddCYS, item.TRAFFICCOMPANYNAME)
                .setText(R.id.mItemTranReceiveAddMaterialType, item.SG_SIGN)
                .setText(R.id.mItemTranReceiveAddMaterialLocation, "")
                .setText(R.id.mItemTranReceiveAddRemaining, "计划余量：" + item.CONTRACTALLOWANCE + " 吨\t/\t " + "计划数量：" + item.PNUM + " 吨");
        helper.setGone(R.id.mItemTranReceiveAddStartAddressLayout, !Config.orderAddress())
                .setGone(R.id.mItemTranReceiveAddEndAddressLayout, !Config.orderAddress());
        NumberDecimalEditText edittext = helper.getView(R.id.mItemTranReceiveAddSuttle);
        // The view's tag stores the watcher attached on the last bind, so a recycled row can find
        // and remove it; otherwise the old watcher would copy this row's text into the previous
        // plan.
        Object tag = edittext.getTag();
        if (tag instanceof TextWatcher) {
            edittext.removeTextChangedListener((TextWatcher) tag);
        }
        // The text is set before the new watcher is added, so filling the field does not trigger a
        // write-back.
        edittext.setText(UiUtils.formatText(item.PDTLNUM));
        MyWather myWather = new MyWather(item);
        edittext.addTextChangedListener(myWather);
        edittext.setTag(myWather);
    }

    class MyWather implements TextWatcher {

        private HomePlanBean.Plan data;

        public MyWather(HomePlanBean.Plan data) {
            this.data = data;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit is parsed by DoubleUtils.str2Double and stored as text through
            // concatenation, so a double such as 12.0 is stored as "12.0".
            data.PDTLNUM = DoubleUtils.str2Double(s.toString()) + "";
        }
    }
}
