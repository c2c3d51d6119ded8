/*
 * Binds fee records to payment rows, one text view per field, with driver and car joined by a bar
 * and amounts followed by their units.
 */
package com.fenrerix.wf_wood.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.JiaoFeiBean;

import java.util.List;

public class JiaoFeiAdapter extends BaseQuickAdapter<JiaoFeiBean.RowsBean, BaseViewHolder> {
    public JiaoFeiAdapter(@LayoutRes int layoutResId, @Nullable List<JiaoFeiBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JiaoFeiBean.RowsBean item) {

        // Quantity and unit are joined with no space, the price is shown per UNITNAME, and
        // TOTAL_FEE gets a 元 suffix. The plan key PK_ASSIGNPLAN fills the bill-number view.
        helper
                .setText(R.id.mItemPayNo, item.BILLNO)
                .setText(R.id.mItemPayBillNo, item.PK_ASSIGNPLAN)
                .setText(R.id.mItemPayDriverInfo, item.DRIVERSNAME + " | " + item.CARSNAME)
                .setText(R.id.mItemPayMaterial, item.MATERIALNAME)
                .setText(R.id.mItemPayCustomer, item.OWNER)
                .setText(R.id.mItemPayCarrier, item.TRAFFICCOMPANYNAME)
                .setText(R.id.mItemPayType, item.FEENAME)
                .setText(R.id.mItemPayNumber, item.GROSS + item.UNITNAME)
                .setText(R.id.mItemPayPrice, item.PRICE + " 元/" + item.UNITNAME)
                .setText(R.id.mItemPayMoney, item.TOTAL_FEE + " 元");
    }
}
