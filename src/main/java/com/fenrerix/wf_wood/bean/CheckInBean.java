/*
 * Wraps a check-in response: Result carries operFlag and prompt, and rows lists the earlier
 * registrations.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class CheckInBean {
    public ResultBean Result;
    public List<Row> rows;

    public static class ResultBean {
        public String operFlag;
        public String prompt;
    }

    // 一次入厂登记
    public static class Row {
        public String TEMPERATURE;
        public String FROMADDRESS;
        public String TEL;
        public String CREATIONTIME;
    }
}
