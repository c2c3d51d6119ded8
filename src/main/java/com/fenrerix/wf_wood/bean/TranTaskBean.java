/*
 * Holds a single Result with a CARSNAME and a resultMes string.
 */
package com.fenrerix.wf_wood.bean;

public class TranTaskBean {
    public ResultBean Result;

    public static class ResultBean {
        public String CARSNAME;
        public String resultMes;
    }
}
