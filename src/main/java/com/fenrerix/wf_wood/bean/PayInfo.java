package com.fenrerix.wf_wood.bean;

import com.google.gson.annotations.SerializedName;

public class PayInfo {
    public ResultBean Result;

    public static class ResultBean {
        // "1" when the fee has been reviewed
        public String VDEF4;
        // WeChat pay fields of the prepay order
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        @SerializedName("package")
        public String packageValue;
        public String sign;
    }
}
