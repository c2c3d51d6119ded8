/*
 * Paged shipper list; each Shipper holds VNAME, BILLNO, ENABLESTATE, CARRPROP and CREATIONTIME
 * strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class ShipperBean {
    public int page;
    public int total;
    public List<Shipper> rows;

    public static class Shipper {
        public String VNAME;
        public String BILLNO;
        public String ENABLESTATE;
        public String CARRPROP;
        public String CREATIONTIME;
    }
}
