/*
 * Debug logging under one fixed tag; a null message prints as "null".
 */
package com.fenrerix.wf_wood.util;

import android.util.Log;

public class L {
    private static final String TAG = "wf_wood";

    public static void show(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
