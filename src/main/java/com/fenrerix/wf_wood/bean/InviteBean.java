package com.fenrerix.wf_wood.bean;

public class InviteBean {

    public static class InviteInfo {
        public String INVITERIMG;
        public String CARNO;
        public String INVITERNAME;
        public String SENDTYPE;
        public String INVITERTEL;
        public String CURRSTATUS;
    }
}
