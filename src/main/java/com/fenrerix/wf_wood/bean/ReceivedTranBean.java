/*
 * Holds a paged list with page, total, records and rows. Each ReceivedTran carries BILLNO, stores,
 * orgs, material and MATSPEC, ZFFLAG and XFFLAG, bill type name and code, VMEMO and PUBLISHTIME,
 * all strings, and, unlike OrderBean.Order, is not Serializable.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class ReceivedTranBean {
    public int page;
    public int total;
    public int records;
    public List<ReceivedTran> rows;

    public static class ReceivedTran {
        public String MATSPEC;
        public String BILLNO;
        public String SENDSTORENAME;
        public String RECEIVESTORENAME;
        public String SENDORGNAME;
        public String RECEIVENAME;
        public String VDEF15;
        public String VDEF17;
        public String ZFFLAG;
        public String XFFLAG;
        public String BILLTYPENAME;
        public String BILLTYPE;
        public String VMEMO;
        public String SHJLTYPE_NAME;
        public String MATERIALNAME;
        public String PUBLISHTIME;
    }
}
