/*
 * Shows vehicle rows through the trailer row layout and logic, then relabels the number line from
 * the trailer label to the plate label.
 */
package com.fenrerix.wf_wood.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.CarBean;

import java.util.List;

/**
 * 车辆列表：与挂车行相同，车号标为车牌号；选择时带空闲/作业中状态
 */
public class CarAdapter extends TrailerAdapter {

    public CarAdapter(int layoutResId, List<CarBean.Car> data, boolean needStatus) {
        super(layoutResId, data, needStatus);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean.Car item) {
        super.convert(helper, item);
        TextView num = helper.getView(R.id.mItemCarNum);
        // Only the first occurrence of the trailer label is replaced; if the text written by the
        // parent lacks that label, the text stays unchanged.
        num.setText(num.getText().toString().replaceFirst("挂车号：", "车牌号："));
    }
}
