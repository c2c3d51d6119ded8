/*
 * Reads feature switches from SharedPreferences through SPUtils; each switch is on only when its
 * stored value is exactly "1".
 */
package com.fenrerix.wf_wood.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * 服务器下发的功能开关（启动检测版本时保存，"1" 为开启）
 */
public class Config {
    private static boolean on(String key) {
        // A missing key, "0" or "true" all give false.
        return "1".equals(SPUtils.getInstance().getString(key));
    }

    // 运输轨迹
    public static boolean tranTrack() {
        return on("config_tran_track");
    }

    // 出发、装卸货、签收节点
    public static boolean tranEnd() {
        return on("config_tran_end");
    }

    // 厂区路线图
    public static boolean tranFactoryMap() {
        return on("config_factory_map");
    }

    // 显示起止地址
    public static boolean orderAddress() {
        return on("config_order_address");
    }
}
