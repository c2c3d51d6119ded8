/*
 * Holds payment history rows. Each carries BILLNO, TRADE_STATE and TRANSACTION_ID, plus driver,
 * car, material, company, VDEF1, TOTAL_FEE, creator, PAY_TYPE and PAY_TIME strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class PayHistoryBean {
    public List<ResultBean> rows;

    public static class ResultBean {
        public String BILLNO;
        public String TRADE_STATE;
        public String TRANSACTION_ID;
        public String DRIVERSNAME;
        public String CARSNAME;
        public String MATERIALNAME;
        public String TRAFFICCOMPANYNAME;
        public String VDEF1;
        public String TOTAL_FEE;
        public String CREATORNAME;
        public String PAY_TYPE;
        public String PAY_TIME;
    }
}
