/*
 * Paged list whose rows hold VNAME, BILLNO and MATCLASSNAME strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class StoreBean {
    public int page;
    public int total;
    public List<RowsBean> rows;

    public static class RowsBean {
        public String VNAME;
        public String BILLNO;
        public String MATCLASSNAME;
    }
}
