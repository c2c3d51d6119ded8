/*
 * Static helpers over the application context for system state: opening this app's settings page,
 * checking the top activity, location providers and notification permission, and reading the
 * version code.
 */
package com.fenrerix.wf_wood.global;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

public class AppUtil {
    // 打开本应用的系统设置页
    public static void startAppDetailSetting() {
        Context context = Utils.getApp();
        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required for
        // startActivity to succeed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isActivityForeground(String className) {
        // Compares the fully qualified class name, and gives false when no activity is on top.
        return ActivityUtils.getTopActivity() != null
                && ActivityUtils.getTopActivity().getClass().getName().equals(className);
    }

    public static boolean isOPenGPS() {
        LocationManager manager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled, so network-only location
        // also passes.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }

    // 当前版本号，获取失败时为 -1
    public static int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}
