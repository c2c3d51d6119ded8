/*
 * Holds fee rows. Each RowsBean ties a BILLNO and PK_ASSIGNPLAN to driver, car, material and
 * company names, plus FEENAME, GROSS, UNITNAME, PRICE and TOTAL_FEE, all strings, so amounts need
 * parsing before any arithmetic.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class JiaoFeiBean {
    public List<RowsBean> rows;

    public static class RowsBean {
        public String BILLNO;
        public String PK_ASSIGNPLAN;
        public String DRIVERSNAME;
        public String CARSNAME;
        public String MATERIALNAME;
        public String OWNER;
        public String TRAFFICCOMPANYNAME;
        public String FEENAME;
        public String GROSS;
        public String UNITNAME;
        public String PRICE;
        public String TOTAL_FEE;
    }
}
