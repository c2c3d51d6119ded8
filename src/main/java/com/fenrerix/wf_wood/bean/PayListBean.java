/*
 * Holds its records in Result as a list rather than a single object. Each ResultBean is
 * Serializable so it can travel in an Intent, and keeps PAY_TYPE, PAY_STATUS and PRICE as strings.
 */
package com.fenrerix.wf_wood.bean;

import java.io.Serializable;
import java.util.List;

public class PayListBean {
    public List<ResultBean> Result;

    public static class ResultBean implements Serializable {
        public String BILLNO;
        public String PK_ASSIGNPLAN;
        public String DRIVERSNAME;
        public String CARSNAME;
        public String MATERIALNAME;
        public String KSNAME;
        public String TRAFFICCOMPANYNAME;
        public String PAY_TYPE;
        public String PAY_STATUS;
        public String PRICE;
        public String PK_ORG;
    }
}
