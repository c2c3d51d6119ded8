/*
 * Renders each fleet record as a card: convert loads a status badge chosen by ENABLESTATE, then
 * writes the labelled name, fleet code, fleet type and creation time.
 */
package com.fenrerix.wf_wood.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.ShipperBean;
import com.fenrerix.wf_wood.util.ImageUtlis;

import java.util.List;

public class ShipperAdapter extends BaseQuickAdapter<ShipperBean.Shipper, BaseViewHolder> {
    public ShipperAdapter(int layoutResId, List<ShipperBean.Shipper> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipperBean.Shipper item) {
        ImageView disableImg = helper.getView(R.id.mItemShipperStatus);
        // Switching on a String throws NullPointerException when ENABLESTATE is null; values other
        // than "0", "1" and "2" load nothing, leaving the badge as it was.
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
        // CARRPROP "1" reads as external transport, and any other value, null included, reads as
        // internal.
        helper.setText(R.id.mItemShipperName, "名称：" + item.VNAME)
                .setText(R.id.mItemShipperCode, "车队编码：" + item.BILLNO)
                .setText(R.id.mItemShipperType, "车队类型：" + ("1".equals(item.CARRPROP) ? "外部运输" : "内部运输"))
                .setText(R.id.mItemShipperTime, "创建时间：" + item.CREATIONTIME);
    }
}
