/*
 * Holds invite rows; each InviteInfo has an ID, the inviter's name, phone and image, plus CARNO,
 * SENDTYPE and CURRSTATUS, all as strings.
 */
package com.fenrerix.wf_wood.bean;

import java.util.List;

public class InviteBean {
    public List<InviteInfo> rows;

    public static class InviteInfo {
        public String ID;
        public String INVITERIMG;
        public String CARNO;
        public String INVITERNAME;
        public String SENDTYPE;
        public String INVITERTEL;
        public String CURRSTATUS;
    }
}
