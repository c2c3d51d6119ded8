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
    // 预支付单号在 VDEF4，未能调起微信时按失败通知
    public static void payWx(PayInfo.ResultBean info) {
        IWXAPI api = WXAPIFactory.createWXAPI(UiUtils.getContext(), null);
        PayReq req = new PayReq();
        req.prepayId = info.VDEF4;
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new PayResultEvent(BaseResp.ErrCode.ERR_COMM));
        }
    }
}
