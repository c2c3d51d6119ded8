/*
 * Holds an order detail: Result contains a details list, and each DetailsBean carries PK_PLAN,
 * supplier, sender, both addresses, material class, name and MATSPEC, ESTNAME, YLNUM and JLNUM as
 * strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class OrderDetailBean {
    public ResultBean Result;

    public static class ResultBean {
        public List<DetailsBean> details;

        public static class DetailsBean {
            public String PDTLNUM;
            public String PK_PLAN;
            public String SUPPLIERNAME;
            public String SENDORGNAME;
            public String SENDADDRESS;
            public String RECEIVEADDRESS;
            public String MATERIAL_CLASS;
            public String MATERIALNAME;
            public String MATSPEC;
            public String ESTNAME;
            public String YLNUM;
            public String JLNUM;
        }
    }
}
