/*
 * Shows weighing records in a compact row listing bill number, driver with plate, material, and
 * gross, tare and net weight.
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.TranWeighBean;

import java.util.List;

public class WeighPdfAdapter extends BaseQuickAdapter<TranWeighBean.TranWeigh, BaseViewHolder> {

    public WeighPdfAdapter(int layoutResId, List<TranWeighBean.TranWeigh> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TranWeighBean.TranWeigh item) {
        // Each weight gets a " 吨" suffix, so a GROSS of "30.2" shows as "30.2 吨". Null fields
        // print "null" because of string concatenation.
        helper.setText(R.id.mItemWeighPdfBillNo, item.BILLNO)
                .setText(R.id.mItemWeighPdfDriverInfo, item.DRIVERS + "  |  " + item.CARSNAME)
                .setText(R.id.mItemWeighPdfMaterial, item.MATERIALNAME)
                .setText(R.id.mItemWeighPdfGross, item.GROSS + " 吨")
                .setText(R.id.mItemWeighPdfTare, item.TARE + " 吨")
                .setText(R.id.mItemWeighPdfSuttle, item.SUTTLE + " 吨");
    }

}
