/*
 * Holds Result as a list of ItemName and ItemValue string pairs.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class BaseDataBean {
    public List<Info> Result;

    public static class Info {
        public String ItemName;
        public String ItemValue;
    }
}
