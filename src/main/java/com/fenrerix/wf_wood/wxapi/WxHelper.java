/*
 * One static helper: the fields of the server's pre-order result are copied one for one into a
 * PayReq and sent through an API object made for that app id. The outcome of a payment WeChat
 * accepts arrives elsewhere; this code posts an event only when the send itself is refused.
 */
package com.fenrerix.wf_wood.wxapi;

import com.fenrerix.wf_wood.bean.PayInfo;
import com.fenrerix.wf_wood.util.EventEntity.PayResultEvent;
import com.fenrerix.wf_wood.util.UiUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付
 */
public class WxHelper {
    // 用服务器预支付返回的微信支付参数调起支付，未能调起微信时按失败通知
    public static void payWx(PayInfo.ResultBean info) {
        IWXAPI api = WXAPIFactory.createWXAPI(UiUtils.getContext(), info.appid);
        PayReq req = new PayReq();
        req.appId = info.appid;
        req.partnerId = info.partnerid;
        req.prepayId = info.prepayid;
        req.nonceStr = info.noncestr;
        req.timeStamp = info.timestamp;
        // PayReq names the package parameter packageValue because package is a Java keyword.
        req.packageValue = info.packageValue;
        req.sign = info.sign;
        // A false return means the request never reached WeChat; posting ERR_COMM lets the
        // PayResultEvent subscribers treat it like a failed payment.
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new PayResultEvent(BaseResp.ErrCode.ERR_COMM));
        }
    }
}
