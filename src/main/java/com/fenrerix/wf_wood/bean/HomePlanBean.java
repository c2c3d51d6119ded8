/*
 * Holds a paged plan list: page, total and rows of Plan records whose fields are all Strings, with
 * no parsing or checks of their own.
 */
package com.fenrerix.wf_wood.bean;

import java.io.Serializable;
import java.util.List;

public class HomePlanBean {
    public int page;
    public int total;
    public List<Plan> rows;

    /**
     * Serializable, so a whole Plan can be put into an Intent or Bundle extra; adding a field of a
     * non-serializable type would make that fail at runtime.
     */
    public static class Plan implements Serializable {
        public String BILLFROM_NAME;
        public String PCD_TYPE;
        public String BRETURN;
        public String BILLNO;
        public String SUPPLIERNAME;
        public String PK_SUPPLIER;
        public String SENDORGNAME;
        public String VBILLCODE;
        public String TRAN_WAY;
        public String SENDADDRESS;
        public String RECEIVEADDRESS;
        public String TRAFFICCOMPANYNAME;
        public String PK_TRAFFICCOMPANY;
        public String MATERIAL_CLASS;
        public String MATERIALNAME;
        public String ORGNAME;
        public String ESTNAME;
        public String WEIGHT_COUNT;
        public String WEIGHT_COUNT_NAME;
        public String MATSPEC;
        public String SG_SIGN;
        public String EFFECTIVEDATE;
        public String EXPIREDDATE;
        public String CONTRACTALLOWANCE;
        public String PNUM;
        public String PDTLNUM;
    }
}
