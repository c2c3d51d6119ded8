/*
 * Holds punch rows, each with sign-in and sign-off times and their addresses as strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class GetPunchBean {
    public List<PunchInfo> rows;

    public static class PunchInfo {
        public String SIGN_IN_TIME;
        public String SIGN_ADDRESS_STAER;
        public String SIGN_OFF_TIME;
        public String SIGN_ADDRESS_END;
    }
}
