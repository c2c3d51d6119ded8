/*
 * Holds message rows, each with TITLE, CONTENT, CREATIONTIME, MSGTYPE and VDEF1 strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class JPushBean {
    public List<JPushMessage> rows;

    public static class JPushMessage {
        public String TITLE;
        public String CREATIONTIME;
        public String CONTENT;
        public String MSGTYPE;
        public String VDEF1;
    }
}
