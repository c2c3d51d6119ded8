/*
 * Holds a login response: Result with the user record, and a token string beside it at the top
 * level.
 */
package com.fenrerix.wf_wood.bean;

public class LoginBean {
    public Login Result;
    public String token;

    /**
     * The fields line up in order with the parameters of App.saveUser, which stores each value
     * under its own SPUtils key.
     */
    public static class Login {
        public String ENCODE;
        public String USERID;
        public String REALNAME;
        public String CATEGORY;
        public String ACCOUNT;
        public String MOBILE;
        public String DEPARTMENTID;
        public String DEPARTMENTNAME;
        public String ORGANIZEID;
        public String ORGANIZENAME;
        public String HEADICON;
        public String IMG_URL_BS;
        public String IMG_URL_CS;
        public String ISADDRESS;
        public String ISINFO;
    }
}
