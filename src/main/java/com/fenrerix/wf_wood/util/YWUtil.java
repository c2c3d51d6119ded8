/*
 * Reads the logged-in user's role and profile flags from SharedPreferences, and maps server codes
 * for roles, vehicle parts and payments to display text.
 */
package com.fenrerix.wf_wood.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * 业务工具：用户角色与支付字典
 */
public class YWUtil {
    // 角色编号为序号+1，第五项为 T
    private static final String[] ROLES = {"货主", "承运商", "供应商", "司机", "派车员"};

    private static String userType() {
        return SPUtils.getInstance().getString("userType");
    }

    public static boolean isHZ() {
        return "1".equals(userType());
    }

    public static boolean isCYS() {
        return "2".equals(userType());
    }

    public static boolean isGYS() {
        return "3".equals(userType());
    }

    public static boolean isDriver() {
        return "4".equals(userType());
    }

    public static boolean isPC() {
        return "T".equals(userType());
    }

    // 已维护个人资料
    public static boolean isUserAuth() {
        return "1".equals(SPUtils.getInstance().getString("ISINFO"));
    }

    // 已维护常用地址
    public static boolean hasCommonAddress() {
        return "1".equals(SPUtils.getInstance().getString("ISADDRESS"));
    }

    public static String[] getUserRoles() {
        // Returns a copy, so callers cannot change the shared table.
        return ROLES.clone();
    }

    public static String getUserTypeName(String type) {
        if ("T".equals(type)) {
            return ROLES[4];
        }
        // "2" gives index 1, the carrier, and "4.0" also maps to the driver. Non-numeric text
        // gives -1 and "9" gives 8; both return an empty string.
        int index = (int) DoubleUtils.str2Double(type) - 1;
        return index >= 0 && index < 4 ? ROLES[index] : "";
    }

    // 车辆属性：0 整车，1 车头，2 挂车
    public static String getCarPropName(String crsClass) {
        String[] names = {"整车", "车头", "挂车"};
        // Fractions are truncated, so "1.7" gives the tractor unit. Values outside 0 to 2, and
        // non-numeric text only when it parses outside that range, give an empty string.
        int index = (int) DoubleUtils.str2Double(crsClass);
        return index >= 0 && index < names.length ? names[index] : "";
    }

    public static String getPayTypeDesc(String type) {
        // Any value other than "1" or "2", including null, is described as other.
        return "1".equals(type) ? "运费" : "2".equals(type) ? "罚款" : "其他";
    }

    public static String getPayChannelDesc(String channel) {
        // Any value other than "1", including null, counts as cash.
        return "1".equals(channel) ? "微信支付" : "现金";
    }

    public static String getPayStatusDesc(String status) {
        return "1".equals(status) ? "已支付" : "未支付";
    }
}
