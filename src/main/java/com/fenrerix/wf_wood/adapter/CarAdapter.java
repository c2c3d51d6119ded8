package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.CarBean;

import java.util.List;

/**
 * 车辆列表：与挂车行相同，车号标为车牌号；选择时带空闲/作业中状态
 */
public class CarAdapter extends TrailerAdapter {
    private final boolean needStatus;

    public CarAdapter(int layoutResId, List<CarBean.Car> data, boolean needStatus) {
        super(layoutResId, data, needStatus);
        this.needStatus = needStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean.Car item) {
        super.convert(helper, item);
        String status = "1".equals(item.ISIDLE) ? "（空闲）" : "（作业中）";
        helper.setText(R.id.mItemCarNum, "车牌号：" + item.VNAME + (needStatus ? status : ""));
    }
}
