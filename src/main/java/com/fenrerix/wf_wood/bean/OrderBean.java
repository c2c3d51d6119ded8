/*
 * Holds a paged order list with page, total, records and rows; App keeps the order currently being
 * worked on in its static order field.
 */
package com.fenrerix.wf_wood.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean {
    public int page;
    public int total;
    public int records;
    public List<Order> rows;

    /**
     * Serializable, so a whole Order can be passed in an Intent or Bundle extra; all fields are
     * Strings except FAC_COUNT.
     */
    public static class Order implements Serializable {
        public String PCD_TYPE;
        public String TRANSPORTSTATUSNAME;
        public String FPROVINCE;
        public String FCITY;
        public String SPROVINCE;
        public String SCITY;
        public String BILLNO;
        public String DRIVERSNAME;
        public String CARSNAME;
        public String CARSTATUSNAME;
        public String MATERIALNAME;
        public String ESTNAME;
        public String ORGNAME;
        public String BILLTYPE_NAME;
        public String SORT_DESC;
        public String SENDORGNAME;
        public String SUPPLIERNAME;
        public String TRAFFICCOMPANYNAME;
        public String WEIGHT_COUNT;
        public String TRANSPORTSTATUS;
        public String PNUM;
        public String VDEF6;
        public String VDEF4;
        public String VDEF7;
        public String ZFFLAG;
        public String XFFLAG;
        public String SENDADDRESS;
        public String RECEIVEADDRESS;
        public String TRANSSTIME;
        /**
         * An int, so when no value is set it stays 0, whereas the String fields stay null.
         */
        public int FAC_COUNT;
    }
}
