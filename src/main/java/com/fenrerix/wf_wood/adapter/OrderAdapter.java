/*
 * Fills the order-list card for each dispatch order: icons, route text, parties, weight and tram
 * info. It then decides which action buttons are shown. Visibility is worked out in layers, and
 * each later setGone call replaces what an earlier one set for the same view. The layers are, in
 * order: a per-type default, a block chosen by the stored user type and TRANSPORTSTATUS, a fixed
 * hide of sign-in, and finally five buttons tied to Config.tranEnd(). Clicks on the listed child
 * views are reported through the adapter's child-click listener.
 */
package com.fenrerix.wf_wood.adapter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.OrderBean;
import com.fenrerix.wf_wood.util.Config;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.util.YWUtil;

import java.util.List;

/**
 * Binds OrderBean.Order rows; the stored user type chosen at construction selects which visibility
 * table convert applies.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderBean.Order, BaseViewHolder> {
    /**
     * Read once from SPUtils when the adapter is built, so a later change to the stored "userType"
     * only takes effect in a new adapter.
     */
    private final String userType;

    public OrderAdapter(int layoutResId, List<OrderBean.Order> data) {
        super(layoutResId, data);

        userType = SPUtils.getInstance().getString("userType");

        // Registers these ids so taps on them reach the child-click listener instead of the row
        // click. The route upload control is registered by mItemOrderRouteImage, but its
        // visibility below is toggled through the separate id mItemOrderRouteImageLayout.
        addChildClickViewIds(R.id.mItemOrderReceivedLoad,
                R.id.mItemOrderInfoStart,
                R.id.mItemOrderSignIn,
                R.id.mItemOrderRouteImage,
                R.id.mItemOrderSendLoad,
                R.id.mItemOrderUnload,
                R.id.mItemOrderSign,
                R.id.mItemOrderQRCode,
                R.id.mItemOrderWeighBill,
                R.id.mItemOrderYFInput,
                R.id.mItemOrderYFInfo,
                R.id.mItemOrderPay,
                R.id.mItemOrderYiQing,
                R.id.mItemOrderBindCar,
                R.id.mItemOrderFakuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.Order item) {
        // Only PCD_TYPE exactly "1" picks ico_xiao; "0", empty, null or any other value picks
        // ico_cai. Calling equals on the literal avoids a NullPointerException on a null field.
        if ("1".equals(item.PCD_TYPE)) {
            helper.setImageResource(R.id.mItemOrderTypeImg, R.mipmap.ico_xiao);
        } else {
            helper.setImageResource(R.id.mItemOrderTypeImg, R.mipmap.ico_cai);
        }
        // Plain string concatenation: a null province, city or driver field is rendered as the
        // text "null". For example, FPROVINCE null and FCITY set gives "null" followed by the
        // city.
        helper.setText(R.id.mItemOrderStatus, item.TRANSPORTSTATUSNAME)
                .setText(R.id.mItemOrderStart, item.FPROVINCE + item.FCITY)
                .setText(R.id.mItemOrderEnd, item.SPROVINCE + item.SCITY)
                .setText(R.id.mItemOrderCode, "派车单号：" + item.BILLNO)
                .setText(R.id.mItemOrderDriver, "司机信息：" + item.DRIVERSNAME + "  |  " + item.CARSNAME + "  |  " + item.CARSTATUSNAME)
                .setText(R.id.mItemOrderGoods, item.MATERIALNAME)
                .setText(R.id.mItemOrderShipName, item.ESTNAME)
                .setText(R.id.mItemOrderOrgName, item.ORGNAME)
                .setText(R.id.mItemOrderYWType, UiUtils.formatText(item.BILLTYPE_NAME))
                .setText(R.id.mItemOrderQueueInfo, item.SORT_DESC)
                .setText(R.id.mItemOrderSendCustomer, item.SENDORGNAME)
                .setText(R.id.mItemOrderReceivedCustomer, item.SUPPLIERNAME)
                .setText(R.id.mItemOrderWeighContent, item.WEIGHT_COUNT)
                .setText(R.id.mItemOrderTram, getTramInfo(item))
                .setGone(R.id.mItemOrderQueueInfo, StringUtils.isTrimEmpty(item.SORT_DESC));

        // Names are compared exactly. The final else resets the colour because recycled holders
        // would otherwise keep the main or green colour from a previous row.
        if ("氢氧化铝".equals(item.MATERIALNAME)) {
            helper.setTextColorRes(R.id.mItemOrderGoods, R.color.main);
        } else if ("氧化铝".equals(item.MATERIALNAME) || "砂状氧化铝".equals(item.MATERIALNAME)) {
            helper.setTextColorRes(R.id.mItemOrderGoods, R.color.green);
        } else {
            helper.setTextColorRes(R.id.mItemOrderGoods, R.color.text_color);
        }

        String status = item.TRANSPORTSTATUS;
        String type = item.PCD_TYPE;    //0或者空：集港 1: 疏港
        // Per-type default: for type "1", ReceivedLoad is hidden and SendLoad shown; for any other
        // type it is the reverse. Both views are reassigned again by the status blocks and by the
        // tranEnd lines at the end of convert.
        if ("1".equals(type)) {
            helper.setGone(R.id.mItemOrderReceivedLoad, true)
                    .setGone(R.id.mItemOrderSendLoad, false);
        } else {
            helper.setGone(R.id.mItemOrderReceivedLoad, false)
                    .setGone(R.id.mItemOrderSendLoad, true);
        }

        // Stored user type "4" gets its own table and always hides the penalty button. Every other
        // user type shows that button only when YWUtil.isPC() returns true.
        if ("4".equals(userType)) {
            helper.setGone(R.id.mItemOrderFakuan, true);
            // Status "0": ReceivedLoad and YFInput are both hidden when type is "1" and shown
            // otherwise. The start, sign-in and QR-code buttons stay visible, and the rest are
            // hidden. Example: type "0" gives a card with ReceivedLoad, start, sign-in, QR code
            // and YFInput visible.
            if ("0".equals(status)) {
                helper.setGone(R.id.mItemOrderReceivedLoad, "1".equals(type))// 收货提货
                        .setGone(R.id.mItemOrderInfoStart, false) // 出发
                        .setGone(R.id.mItemOrderSignIn, false) // 签到
                        .setGone(R.id.mItemOrderRouteImageLayout, true) // 上传轨迹
                        .setGone(R.id.mItemOrderSendLoad, true) // 发货提货
                        .setGone(R.id.mItemOrderUnload, true) // 离开厂区
                        .setGone(R.id.mItemOrderSign, true) // 送货签收
                        .setGone(R.id.mItemOrderQRCode, false) // 签收码
                        .setGone(R.id.mItemOrderWeighBill, true) // 磅单
                        .setGone(R.id.mItemOrderYFInfo, true);
                if ("1".equals(type)) {
                    helper.setGone(R.id.mItemOrderYFInput, true);  // 司机绑定
                } else {
                    helper.setGone(R.id.mItemOrderYFInput, false); // 司机绑定
                }
            }
            // Status "1": sign-in and YFInput are hidden, and route upload, unload, delivery sign,
            // QR code and weigh bill are shown. SendLoad appears only for type "1", while YFInfo
            // appears only for types other than "1".
            if ("1".equals(status)) {
                helper.setGone(R.id.mItemOrderReceivedLoad, "1".equals(type))// 收货提货
                        .setGone(R.id.mItemOrderInfoStart, false) // 出发
                        .setGone(R.id.mItemOrderSignIn, true) // 签到
                        .setGone(R.id.mItemOrderRouteImageLayout, false)// 上传轨迹
                        .setGone(R.id.mItemOrderSendLoad, !"1".equals(type)) // 发货提货
                        .setGone(R.id.mItemOrderUnload, false) // 离开厂区
                        .setGone(R.id.mItemOrderSign, false) // 送货签收
                        .setGone(R.id.mItemOrderQRCode, false) // 签收码
                        .setGone(R.id.mItemOrderWeighBill, false) // 磅单
                        .setGone(R.id.mItemOrderYFInput, true); // 司机绑定
                if ("1".equals(type)) {
                    helper.setGone(R.id.mItemOrderYFInfo, true);
                } else {
                    helper.setGone(R.id.mItemOrderYFInfo, false);
                }
            }
            // Statuses "2" and "3" share one layout. It differs from status "1" by also hiding
            // start, delivery sign and QR code, which leaves route upload, unload and weigh bill
            // as the type-independent actions.
            if ("2".equals(status) || "3".equals(status)) {
                helper.setGone(R.id.mItemOrderReceivedLoad, "1".equals(type)) // 收货提货
                        .setGone(R.id.mItemOrderInfoStart, true) // 出发
                        .setGone(R.id.mItemOrderSignIn, true) // 签到
                        .setGone(R.id.mItemOrderRouteImageLayout, false) // 上传轨迹
                        .setGone(R.id.mItemOrderSendLoad, !"1".equals(type)) // 发货提货
                        .setGone(R.id.mItemOrderUnload, false) // 离开厂区
                        .setGone(R.id.mItemOrderSign, true) // 送货签收
                        .setGone(R.id.mItemOrderQRCode, true) // 签收码
                        .setGone(R.id.mItemOrderWeighBill, false) // 磅单
                        .setGone(R.id.mItemOrderYFInput, true); // 司机绑定
                if ("1".equals(type)) {
                    helper.setGone(R.id.mItemOrderYFInfo, true);
                } else {
                    helper.setGone(R.id.mItemOrderYFInfo, false);
                }
            }
        } else {
            helper.setGone(R.id.mItemOrderFakuan, !YWUtil.isPC());
            // Any status other than "0" to "3" matches none of the blocks below, so only the
            // default and final lines apply to it.
            if ("0".equals(status)) {
                // For these users, status "0" shows only the QR code, plus YFInfo when type is not
                // "1"; every other action is hidden.
                helper.setGone(R.id.mItemOrderReceivedLoad, true) // 收货提货
                        .setGone(R.id.mItemOrderInfoStart, true) // 出发
                        .setGone(R.id.mItemOrderSignIn, true) // 签到
                        .setGone(R.id.mItemOrderRouteImageLayout, true) // 上传轨迹
                        .setGone(R.id.mItemOrderSendLoad, true) // 发货提货
                        .setGone(R.id.mItemOrderUnload, true) // 离开厂区
                        .setGone(R.id.mItemOrderSign, true) // 送货签收
                        .setGone(R.id.mItemOrderQRCode, false) // 签收码
                        .setGone(R.id.mItemOrderWeighBill, true) // 磅单
                        .setGone(R.id.mItemOrderYFInput, true); // 司机绑定
                if ("1".equals(type)) {
                    helper.setGone(R.id.mItemOrderYFInfo, true);
                } else {
                    helper.setGone(R.id.mItemOrderYFInfo, false);
                }
            }
            if ("1".equals(status)) {
                // Status "1" here shows route upload, SendLoad, unload, QR code and weigh bill.
                // ReceivedLoad, start, sign-in and delivery sign stay hidden whatever the type.
                helper.setGone(R.id.mItemOrderReceivedLoad, true) // 收货提货
                        .setGone(R.id.mItemOrderInfoStart, true) // 出发
                        .setGone(R.id.mItemOrderSignIn, true) // 签到
                        .setGone(R.id.mItemOrderRouteImageLayout, false) // 上传轨迹
                        .setGone(R.id.mItemOrderSendLoad, false) // 发货提货
                        .setGone(R.id.mItemOrderUnload, false) // 离开厂区
                        .setGone(R.id.mItemOrderSign, true) // 送货签收
                        .setGone(R.id.mItemOrderQRCode, false) // 签收码
                        .setGone(R.id.mItemOrderWeighBill, false) // 磅单
                        .setGone(R.id.mItemOrderYFInput, true); // 司机绑定
                if ("1".equals(type)) {
                    helper.setGone(R.id.mItemOrderYFInfo, true);
                } else {
                    helper.setGone(R.id.mItemOrderYFInfo, false);
                }
            }
            if ("2".equals(status) || "3".equals(status)) {
                // Same as status "1" for these users, except that the QR code is hidden.
                helper.setGone(R.id.mItemOrderReceivedLoad, true) // 收货提货
                        .setGone(R.id.mItemOrderInfoStart, true) // 出发
                        .setGone(R.id.mItemOrderSignIn, true) // 签到
                        .setGone(R.id.mItemOrderRouteImageLayout, false) // 上传轨迹
                        .setGone(R.id.mItemOrderSendLoad, false) // 发货提货
                        .setGone(R.id.mItemOrderUnload, false) // 离开厂区
                        .setGone(R.id.mItemOrderSign, true) // 送货签收
                        .setGone(R.id.mItemOrderQRCode, true) // 签收码
                        .setGone(R.id.mItemOrderWeighBill, false) // 磅单
                        .setGone(R.id.mItemOrderYFInput, true); // 司机绑定
                if ("1".equals(type)) {
                    helper.setGone(R.id.mItemOrderYFInfo, true);
                } else {
                    helper.setGone(R.id.mItemOrderYFInfo, false);
                }
            }
        }

        // Runs after every branch, so sign-in is hidden for all users and statuses whatever the
        // table above chose.
        helper.setGone(R.id.mItemOrderSignIn, true); // 签到


        // These five lines run last, so Config.tranEnd() alone decides these buttons. When it
        // returns true all five are shown, and when it returns false all five are hidden,
        // replacing the status-based choices.
        helper.setGone(R.id.mItemOrderReceivedLoad, !Config.tranEnd()); // 收货提货
        helper.setGone(R.id.mItemOrderInfoStart, !Config.tranEnd()); // 出发
        helper.setGone(R.id.mItemOrderSendLoad, !Config.tranEnd()); // 发货提货
        helper.setGone(R.id.mItemOrderUnload, !Config.tranEnd()); // 离开厂区
        helper.setGone(R.id.mItemOrderSign, !Config.tranEnd()); // 送货签收

    }

    private String getPNUM(OrderBean.Order item) {
        return !StringUtils.isTrimEmpty(item.PNUM) ? "  |  " + item.PNUM + " 吨" : "";
    }

    /**
     * Joins the formatted VDEF6 and VDEF4 with three spaces for the tram line; each part goes
     * through UiUtils.formatText first.
     */
    private String getTramInfo(OrderBean.Order item) {
        return UiUtils.formatText(item.VDEF6) + "   " + UiUtils.formatText(item.VDEF4);
    }
}
