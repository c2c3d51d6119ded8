/*
 * Stand-in for the JPush push service (cn.jpush.android.api), which cannot be had here: keeps
 * the alias that the app binds, so that it can be read back.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String value) {
        alias = value;
    }

    public static String getAlias() {
        return alias;
    }
}
