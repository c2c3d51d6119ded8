/*
 * Holds a single Result with an operFlag and a msg string.
 */
package com.fenrerix.wf_wood.bean;

public class DispatchAuthBean {
    public ResultBean Result;

    public static class ResultBean {
        public String operFlag;
        public String msg;
    }
}
