package com.fenrerix.wf_wood.bean;

public class GetPunchBean {

    public static class PunchInfo {
        public String SIGN_IN_TIME;
        public String SIGN_ADDRESS_STAER;
        public String SIGN_OFF_TIME;
        public String SIGN_ADDRESS_END;
    }
}
