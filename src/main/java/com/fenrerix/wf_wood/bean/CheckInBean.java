package com.fenrerix.wf_wood.bean;

public class CheckInBean {
    public ResultBean Result;

    public static class ResultBean {
        public String operFlag;
        public String prompt;
    }
}
