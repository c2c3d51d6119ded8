/*
 * Paged driver list: page, total and rows of Driver records holding VNAME, BILLNO, IDCARD and
 * MOBILE strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class DriverBean {
    public int page;
    public int total;
    public List<Driver> rows;

    public static class Driver {
        public String VNAME;
        public String BILLNO;
        public String IDCARD;
        public String MOBILE;
    }
}
