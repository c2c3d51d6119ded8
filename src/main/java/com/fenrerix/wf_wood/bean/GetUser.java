/*
 * Result reuses every LoginBean.Login field, so the same values fit App.saveUser.
 */
package com.fenrerix.wf_wood.bean;

public class GetUser {
    public DataBean Result;

    // 登录用户的记录，另带是否电车司机
    public static class DataBean extends LoginBean.Login {
        public String IS_DC_DRIVER;
    }
}
