/*
 * Renders the plan lines of one order's detail. Each row shows the plan code, parties, addresses,
 * material and tonnage. The type given to the constructor only switches the plan-code prefix.
 * Address rows appear only when Config.orderAddress() returns true. A nested TextWatcher is also
 * defined that writes typed net weight back into a HomePlanBean.Plan.
 */
package com.fenrerix.wf_wood.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.HomePlanBean;
import com.fenrerix.wf_wood.bean.OrderDetailBean;
import com.fenrerix.wf_wood.util.Config;
import com.fenrerix.wf_wood.util.DoubleUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.ResultBean.DetailsBean, BaseViewHolder> {
    /**
     * Compared with "1" in convert: "1" labels rows as 疏港 plans, and any other value, including
     * null, labels them as 集港 plans.
     */
    private String type;

    public OrderDetailAdapter(int layoutResId, List<OrderDetailBean.ResultBean.DetailsBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ResultBean.DetailsBean item) {
        // A blank PDTLNUM leaves the label with no number or unit. For example, "30" gives the
        // label, then "30", then " 吨".
        String num = !StringUtils.isTrimEmpty(item.PDTLNUM) ? "发货净重：" + item.PDTLNUM + " 吨" : "发货净重：";

        helper.setText(R.id.mItemOrderDetailCode, ("1".equals(type) ? "疏港计划：" : "集港计划：") + item.PK_PLAN)
                .setText(R.id.mItemOrderDetailSupplier, "货代/货主：" + item.SUPPLIERNAME)
                .setText(R.id.mItemOrderDetailSendCustomer, item.SENDORGNAME)
                .setText(R.id.mItemOrderDetailReceivedCustomer, item.SUPPLIERNAME)
                .setText(R.id.mItemOrderDetailStartAddress, item.SENDADDRESS)
                .setText(R.id.mItemOrderDetailEndAddress, item.RECEIVEADDRESS)
                .setText(R.id.mItemOrderDetailMaterialClass, item.MATERIAL_CLASS)
                .setText(R.id.mItemOrderDetailMaterial, item.MATERIALNAME)
                .setText(R.id.mItemOrderDetailMaterialSpec, item.MATSPEC)
                .setText(R.id.mItemOrderDetailShipName, item.ESTNAME)
                .setText(R.id.mItemOrderDetailRemaining, "计划余量：" + item.YLNUM + " 吨")
                .setText(R.id.mItemOrderDetailPlan, "计划数量：" + item.JLNUM + " 吨")
                .setText(R.id.mItemOrderDetailSuttle, num);

        // Both address layouts follow the same flag, so start and end addresses are always shown
        // or hidden together.
        helper.setGone(R.id.mItemOrderDetailStartAddressLayout, !Config.orderAddress())
                .setGone(R.id.mItemOrderDetailEndAddressLayout, !Config.orderAddress());
    }

    /**
     * Each instance is bound to one plan and rewrites that plan's PDTLNUM after every edit.
     */
    class MyWather implements TextWatcher {
        private HomePlanBean.Plan data;

        public MyWather(HomePlanBean.Plan data) {
            this.data = data;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The value goes through DoubleUtils.str2Double and is then turned back into text, so
            // typing "12" stores "12.0" rather than the raw input.
            data.PDTLNUM = "" + DoubleUtils.str2Double(s.toString());
        }
    }
}
