/*
 * Holds weighing rows with no page or total field, so the rows list is the whole payload. Each
 * TranWeigh is a flat record of strings covering the bill, pack deductions, parties, car and
 * driver, the DIANCHE car and driver, dates, and GROSS, TARE, SUTTLE, YFSUTTLE and SH_SUTTLE.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class TranWeighBean {
    public List<TranWeigh> rows;

    public static class TranWeigh {
        public String PCD_TYPE;
        public String ITEMVALUE;
        public String WEIGHT_TITLE;
        public String BILLNO;
        public String PACK_TYPENAME;
        /**
         * PACK_CUT_ONE_WEIGHT, PACK_CUT_NUM and PACK_CUT_TOTAL_WEIGHT are separate strings;
         * nothing here computes one from the others.
         */
        public String PACK_CUT_ONE_WEIGHT;
        public String PACK_CUT_NUM;
        public String PACK_CUT_TOTAL_WEIGHT;
        public String DTNPACKAGE;
        public String DTNIMPURITY;
        public String OTHER_CUT_WEIGHT;
        public String VMEMO_SFH;
        public String TRAFFICCOMPANY;
        public String CUSTOMERNAME;
        public String SUPPLIERNAME;
        public String DRIVERS;
        public String CARSNAME;
        public String CARS_DIANCHE;
        public String DRIVERS_DIANCHE;
        public String MATERIALNAME;
        public String WEIGHTDATE;
        public String LIGHTDATE;
        public String GROSS;
        public String TARE;
        public String SUTTLE;
        public String YFSUTTLE;
        public String SH_SUTTLE;
        public String PCD_TYPENAME;
        public String UNIT;
        public String ESTNAME;
        public String NEXT_SENDNAME;
        public String VMEMO;
    }
}
