package com.fenrerix.wf_wood.bean;

public class PayInfo {
    public ResultBean Result;

    public static class ResultBean {
        public String VDEF4;
    }
}
