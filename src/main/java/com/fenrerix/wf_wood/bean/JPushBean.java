package com.fenrerix.wf_wood.bean;

public class JPushBean {

    public static class JPushMessage {
        public String TITLE;
        public String CREATIONTIME;
        public String CONTENT;
        public String MSGTYPE;
        public String VDEF1;
    }
}
