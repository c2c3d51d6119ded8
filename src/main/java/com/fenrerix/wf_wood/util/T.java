/*
 * Short and long toast helpers through ToastUtils, taking either text or a string resource id.
 */
package com.fenrerix.wf_wood.util;

import com.blankj.utilcode.util.ToastUtils;

public class T {
    public static void show(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void show(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void showLong(String msg) {
        ToastUtils.showLong(msg);
    }

    public static void showLong(int resId) {
        ToastUtils.showLong(resId);
    }
}
