/*
 * Holds Result as a list of OrderPoint entries, each with REALNAME, DLTIME and IMG strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class TranStatusBean {
    public List<OrderPoint> Result;

    public static class OrderPoint {
        public String REALNAME;
        public String DLTIME;
        public String IMG;
    }
}
