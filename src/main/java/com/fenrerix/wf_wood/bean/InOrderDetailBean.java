/*
 * Holds one transfer-order detail in Result: stores, driver, HANDCAR, car, material and MATSPEC,
 * the GROSS, TARE and SUTTLE values, TRAFFICPRICE and XJ_URL, all as strings.
 */
package com.fenrerix.wf_wood.bean;

public class InOrderDetailBean {
    public ResultBean Result;

    public static class ResultBean {
        public String SENDSTORENAME;
        public String RECEIVESTORENAME;
        public String BILLNO;
        public String PK_PLAN;
        public String DRIVERSNAME;
        public String HANDCAR;
        public String CARSNAME;
        public String MATERIALNAME;
        public String MATSPEC;
        public String GROSS;
        public String TARE;
        public String SUTTLE;
        public String TRAFFICPRICE;
        public String XJ_URL;
    }
}
