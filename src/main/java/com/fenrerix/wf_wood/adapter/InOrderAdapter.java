/*
 * Binds dispatch orders to rows whose action buttons are shown or hidden by TRANSPORTSTATUS. The
 * constructor registers the action views as child-click targets so the adapter's child click
 * listener receives their taps. convert fills the text fields and then sets button visibility per
 * status. The trailer entry and the weight text end up hidden after every bind, whatever the
 * status.
 */
package com.fenrerix.wf_wood.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.InOrderBean;
import com.fenrerix.wf_wood.util.UiUtils;

import java.util.List;

public class InOrderAdapter extends BaseQuickAdapter<InOrderBean.Order, BaseViewHolder> {
    public InOrderAdapter(@LayoutRes int layoutResId, @Nullable List<InOrderBean.Order> data) {
        super(layoutResId, data);
        // Child clicks are reported only for views listed here, so a new button in the row layout
        // must be added to this list before its taps reach the adapter.
        addChildClickViewIds(
                R.id.mItemOrderPay,
                R.id.mItemOrderInfoStart,
                R.id.mItemOrderInfoTrailer,
                R.id.mItemOrderSign,
                R.id.mItemOrderQRCode,
                R.id.mItemOrderClose
        );

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InOrderBean.Order item) {


        // The weight text is filled but then hidden by setGone in the same chain.
        helper
                .setText(R.id.mItemOrderStatus, item.TRANSPORTSTATUSNAME)
                .setText(R.id.mItemOrderStart, "" + item.SENDSTORENAME)
                .setText(R.id.mItemOrderEnd, "" + item.RECEIVESTORENAME)
                .setText(R.id.mItemOrderCode, "派车单号：" + item.BILLNO)
                .setText(R.id.mItemOrderDriver, "司机信息：" + item.DRIVERSNAME + "  |  " + item.CARSNAME + "  |  " + item.CARSTATUSNAME)
                .setText(R.id.mItemOrderGoods, item.MATERIALNAME)
                .setText(R.id.mItemOrderSuttle, "  |  " + item.PNUM + "吨")
                .setText(R.id.mItemOrderSendPDA, "1".equals(item.ZFFLAG) ? "是" : "否")
                .setText(R.id.mItemOrderReceivedPDA, "1".equals(item.XFFLAG) ? "是" : "否")
                .setText(R.id.mItemOrderPCStatus, "派车状态：" + UiUtils.formatText(item.PCSTATUSNAME))
                .setText(R.id.mItemOrderYWType, item.BILLTYPENAME)
                .setText(R.id.mItemOrderJLType, item.SHJLTYPENAME)
                .setText(R.id.mItemOrderInfoTrailer, StringUtils.isTrimEmpty(item.HANDCAR) ? "" : item.HANDCAR + " >")
                .setGone(R.id.mItemOrderSuttle, true);

        // The yes/no texts come from ZFFLAG and XFFLAG, while their colours come from VBDEF14 and
        // VBDEF15; "1" in these fields gives red.
        helper.setTextColorRes(R.id.mItemOrderSendPDA, "1".equals(item.VBDEF14) ? R.color.red : R.color.main)
                .setTextColorRes(R.id.mItemOrderReceivedPDA, "1".equals(item.VBDEF15) ? R.color.red : R.color.main);

        String status = item.TRANSPORTSTATUS;

        // Status "0" shows start, trailer, close and QR code, and hides sign and pay.
        if ("0".equals(status)) {
            helper
                    .setGone(R.id.mItemOrderInfoStart, false)
                    .setGone(R.id.mItemOrderInfoTrailer, false)
                    .setGone(R.id.mItemOrderSign, true)
                    .setGone(R.id.mItemOrderPay, true)
                    .setGone(R.id.mItemOrderClose, false)
                    .setGone(R.id.mItemOrderQRCode, false);

        }

        // Status "1" hides start and shows sign, pay, trailer, close and QR code.
        if ("1".equals(status)) {

            helper
                    .setGone(R.id.mItemOrderInfoStart, true)
                    .setGone(R.id.mItemOrderSign, false)
                    .setGone(R.id.mItemOrderPay, false)
                    .setGone(R.id.mItemOrderInfoTrailer, false)
                    .setGone(R.id.mItemOrderClose, false)
                    .setGone(R.id.mItemOrderQRCode, false);
        }

        // Statuses "2" and "3" hide every action button; no other status sets them.
        if ("2".equals(status) || "3".equals(status)) {
            helper
                    .setGone(R.id.mItemOrderInfoStart, true)
                    .setGone(R.id.mItemOrderInfoTrailer, true)
                    .setGone(R.id.mItemOrderSign, true)
                    .setGone(R.id.mItemOrderPay, true)
                    .setGone(R.id.mItemOrderClose, true)
                    .setGone(R.id.mItemOrderQRCode, true);
        }

        // This runs after the status blocks, so the trailer view is hidden for every status, even
        // where a block showed it.
        helper.setGone(R.id.mItemOrderInfoTrailer, true);

    }
}
