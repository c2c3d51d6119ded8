/*
 * Holds a Result with operFlag, msg, DC_VNAME and DC_PK_DRIVERS strings.
 */
package com.fenrerix.wf_wood.bean;

public class CheckTramUser {
    public ResultBean Result;

    public static class ResultBean {
        public String operFlag;
        public String DC_VNAME;
        public String DC_PK_DRIVERS;
        public String msg;
    }
}
