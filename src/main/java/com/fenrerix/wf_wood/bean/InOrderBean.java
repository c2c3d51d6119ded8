/*
 * Holds a paged list of transfer orders with page, total and rows; every Order field is a String,
 * including PNUM, TRANSPORTSTATUS and TRANSSTIME.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class InOrderBean {
    public int page;
    public int total;
    public List<Order> rows;

    /**
     * Not Serializable, unlike OrderBean.Order; App keeps the current one in its static inOrder
     * field.
     */
    public static class Order {
        public String TRANSPORTSTATUSNAME;
        public String SENDSTORENAME;
        public String RECEIVESTORENAME;
        public String BILLNO;
        public String DRIVERSNAME;
        public String CARSNAME;
        public String CARSTATUSNAME;
        public String MATERIALNAME;
        public String PNUM;
        public String ZFFLAG;
        public String XFFLAG;
        public String PCSTATUSNAME;
        public String BILLTYPENAME;
        public String SHJLTYPENAME;
        public String HANDCAR;
        public String VBDEF14;
        public String VBDEF15;
        public String TRANSPORTSTATUS;
        public String PCD_TYPE;
        public String TRANSSTIME;
    }
}
