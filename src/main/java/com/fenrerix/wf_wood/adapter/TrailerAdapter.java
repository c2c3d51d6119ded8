/*
 * Renders each trailer record as a card. convert loads a status badge from ENABLESTATE, then
 * writes the labelled trailer number, bill number, gross weight, vehicle type and creation time.
 * An idle or busy tag is appended only when the adapter was built with needStatus true.
 */
package com.fenrerix.wf_wood.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.CarBean;
import com.fenrerix.wf_wood.util.ImageUtlis;

import java.util.List;

public class TrailerAdapter extends BaseQuickAdapter<CarBean.Car, BaseViewHolder> {

    //是否需要显示挂车号设置的状态
    private boolean needStatus;

    public TrailerAdapter(int layoutResId, List<CarBean.Car> data, boolean needStatus) {
        super(layoutResId, data);
        this.needStatus = needStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean.Car item) {
        ImageView disableImg = helper.getView(R.id.mItemCarStatus);
        // A null ENABLESTATE throws NullPointerException here; unmatched values skip loading, so
        // the badge keeps its earlier image.
        switch (item.ENABLESTATE) {
            case "0":
                //未启用
                ImageUtlis.loadImg(R.mipmap.item_status_weiqiyong, disableImg);
                break;
            case "1":
                //启用
                ImageUtlis.loadImg(R.mipmap.item_status_enable, disableImg);
                break;
            case "2":
                //停用
                ImageUtlis.loadImg(R.mipmap.item_status_disable, disableImg);
                break;
        }
        // Only ISIDLE "1" counts as idle. For example, needStatus true with VNAME "T1" and ISIDLE
        // "0" shows "挂车号：T1（作业中）".
        String isIdelStatus = "1".equals(item.ISIDLE) ? "（空闲）" : "（作业中）";
        helper.setText(R.id.mItemCarNum, "挂车号：" + item.VNAME + (needStatus ? isIdelStatus : ""))
                .setText(R.id.mItemCarCode, "单据编号：" + item.BILLNO)
                .setText(R.id.mItemCarWeight, "车货总重：" + item.CARSGSW)
                .setText(R.id.mItemCarType, "车辆类型：" + item.CRSTYPE)
                .setText(R.id.mItemCarTime, "创建时间：" + item.CREATIONTIME);
    }
}
