/*
 * Holds an update-check Result: CHECKFLAG, VCODE, VURL, VNUMBER, VMEMO and FORCEDUPDATE, plus a
 * nested MAP_SYS object of five IS_ flag strings.
 */
package com.fenrerix.wf_wood.bean;

public class Update {
    public ResultBean Result;

    public static class ResultBean {
        public String CHECKFLAG;
        public String VCODE;
        public String VURL;
        public String VNUMBER;
        public String VMEMO;
        public String FORCEDUPDATE;
        public MAPSYSBean MAP_SYS;

        public static class MAPSYSBean {
            public String IS_USE_END_NOTE;
            public String IS_USE_CN_MAP;
            public String IS_USE_TRAVEL_MAP;
            public String IS_HIDE_APPOINT_TIME;
            public String IS_USE_ADDRESS;
        }
    }
}
