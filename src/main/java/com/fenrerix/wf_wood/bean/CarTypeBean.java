/*
 * Holds a list of CarType rows, each with VNAME and BILLNO strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class CarTypeBean {
    public List<CarType> rows;

    public static class CarType {
        public String VNAME;
        public String BILLNO;
    }
}
