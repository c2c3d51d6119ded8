/*
 * Paged list whose SendUnit rows hold only VNAME and BILLNO strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class SendUnitBean {
    public int page;
    public int total;
    public List<SendUnit> rows;

    public static class SendUnit {
        public String VNAME;
        public String BILLNO;
    }
}
