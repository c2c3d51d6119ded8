/*
 * Paged weighing list: page, total and Weigh rows of strings running from BILLNO, PK_ORDER and
 * PK_ASSIGNPLAN to GROSS, TARE, SUTTLE, the dates and NEXT_SENDNAME.
 */
package com.fenrerix.wf_wood.bean;

import java.io.Serializable;
import java.util.List;

public class WeighBean {
    public int page;
    public int total;
    public List<Weigh> rows;


    /**
     * Serializable, so a whole row can be put into an Intent or Bundle extra.
     */
    public static class Weigh implements Serializable {
        public String BILLNO;
        public String PK_ORDER;
        public String PK_ASSIGNPLAN;
        public String SENDORG;
        public String RECEIVEORG;
        public String MATERIAL;
        public String STORE;
        public String DRIVERS;
        public String CARS;
        public String TRAFFICCOMPANY;
        public String GROSS;
        public String TARE;
        public String SUTTLE;
        public String LIGHTDATE;
        public String WEIGHTDATE;
        public String FINISH_NAME;
        public String DATATYPENAME;
        public String NEXT_SENDNAME;
    }
}
