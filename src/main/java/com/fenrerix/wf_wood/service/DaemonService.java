/*
 * Background service that tracks one waybill at a time. start() passes the plan key and start type
 * in an Intent. onStartCommand begins GPS updates, then either reports the start to the server or
 * posts the outcome directly, and each later location fix is posted with its address. The static
 * tracePlan is the shared running flag: isRunning reads it, and stop and a failed start report
 * clear it. Results reach the UI only as EventBus events and by closing the global dialog in
 * UiUtils.
 */
package com.fenrerix.wf_wood.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.track.model.AutoStartTrace;
import com.fenrerix.wf_wood.track.model.SignFailRestart;
import com.fenrerix.wf_wood.track.model.StartTraceResult;
import com.fenrerix.wf_wood.track.model.StopTraceEvent;
import com.fenrerix.wf_wood.track.model.TraceStartType;
import com.fenrerix.wf_wood.track.model.TranceEndType;
import com.fenrerix.wf_wood.util.L;
import com.fenrerix.wf_wood.util.LocationUtil;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 后台服务：司机登录后常驻；带运单启动时开启运输服务，向服务器报告开始并持续上报设备位置
 */
public class DaemonService extends Service implements LocationListener {
    public static final String CHANNEL_DAEMON = "com.fenrerix.wf_wood.daemon";
    public static final String CHANNEL_TRACE = "com.fenrerix.wf_wood.trace";
    private static final String EXTRA_PLAN = "pkAssignPlan";
    private static final String EXTRA_TYPE = "traceStartType";
    // 位置上报间隔
    private static final long INTERVAL = 30_000;

    // 正在运输的运单主键，为空时未在运输
    private static String tracePlan;
    /**
     * Set by startLocation. failedStart and onDestroy need it to remove this listener.
     */
    private LocationManager locationManager;

    public static boolean isRunning() {
        return tracePlan != null;
    }

    public static void start(Context context, String pkAssignPlan, String driverName, String carName,
                             String sendAddress, String receiveAddress, String materialName, TraceStartType type) {
        // The plan key and start type travel as extras; the enum type goes in as a Serializable.
        context.startService(new Intent(context, DaemonService.class)
                .putExtra(EXTRA_PLAN, pkAssignPlan)
                .putExtra(EXTRA_TYPE, type));
    }

    public static void stop(Context context, TranceEndType type) {
        // Cleared before stopping, so any fix still delivered is dropped by onLocationChanged.
        // Subscribers then receive a StopTraceEvent with the reason.
        tracePlan = null;
        context.stopService(new Intent(context, DaemonService.class));
        UiUtils.dismissDialog();
        EventBus.getDefault().post(new StopTraceEvent(type));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent. That intent, or one without a plan, does
        // nothing, and the service stays up without tracking.
        String plan = intent == null ? null : intent.getStringExtra(EXTRA_PLAN);
        if (plan != null) {
            TraceStartType type = (TraceStartType) intent.getSerializableExtra(EXTRA_TYPE);
            if (startLocation()) {
                tracePlan = plan;
                // Start and Restart need the server to mark the plan as started. AutoRestart and
                // SignFailRestart only resume tracking and report success at once.
                if (type == TraceStartType.Start || type == TraceStartType.Restart) {
                    reportStart(plan);
                } else {
                    result(type, true);
                }
            } else {
                // Without location permission no tracking begins, and tracePlan keeps its previous
                // value.
                result(type, false);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; the recreated
        // service receives a null intent.
        return START_STICKY;
    }

    // 定位权限被拒绝时不能开启
    @SuppressLint("MissingPermission")
    private boolean startLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Uses GPS only, with at most one fix per 30 seconds and no minimum distance. Fixes
            // are delivered to onLocationChanged on the main thread, which called onStartCommand.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL, 0, this);
            return true;
        } catch (SecurityException e) {
            L.show("DaemonService no location permission: " + e);
            return false;
        }
    }

    // 向服务器报告运输开始（运单获得开始时间）
    private void reportStart(final String plan) {
        // Posts status 200 for the plan. AppCallback with a null context and message shows no
        // dialog. The outcome is reported as type Start even when the request came from Restart.
        OkGo.<String>post(Api.SERVER_IP + "/common/assignplan/UpdateStatus")
                .params("keyValue", plan)
                .params("status", 200)
                .execute(new AppCallback(null, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        result(TraceStartType.Start, true);
                    }

                    @Override
                    public void onSuccessErrCallback(String body) {
                        super.onSuccessErrCallback(body);
                        // The server refused the request or sent an unreadable body, so tracking
                        // is undone.
                        failedStart();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure also undoes tracking.
                        failedStart();
                    }
                });
    }

    /**
     * Reverses startLocation: clears the running flag, removes location updates and reports a
     * failed Start.
     */
    private void failedStart() {
        tracePlan = null;
        locationManager.removeUpdates(this);
        result(TraceStartType.Start, false);
    }

    private static void result(TraceStartType type, boolean started) {
        UiUtils.dismissDialog();
        // AutoRestart posts AutoStartTrace for both outcomes. SignFailRestart posts
        // SignFailRestart only on failure. Every other type, including null, posts
        // StartTraceResult.
        if (type == TraceStartType.AutoRestart) {
            AutoStartTrace result = new AutoStartTrace();
            result.isStart = started;
            EventBus.getDefault().post(result);
        } else if (type == TraceStartType.SignFailRestart) {
            if (!started) {
                EventBus.getDefault().post(new SignFailRestart());
            }
        } else {
            StartTraceResult result = new StartTraceResult();
            result.isStart = started;
            EventBus.getDefault().post(result);
        }
    }

    // 上报位置
    @Override
    public void onLocationChanged(Location location) {
        // Fixes arriving after stop or after a failed start are ignored.
        if (tracePlan == null) {
            return;
        }
        // Each fix sends longitude, latitude and an address from LocationUtil.getAddress, which
        // falls back to the coordinates as text. The reply body is ignored apart from
        // AppCallback's error toasts.
        OkGo.<String>post(Api.SERVER_IP + "/ts/ts_trace/AddPoint")
                .params("keyValue", tracePlan)
                .params("WLONG", location.getLongitude())
                .params("WLATI", location.getLatitude())
                .params("address", LocationUtil.getAddress(location.getLatitude(), location.getLongitude()))
                .execute(new AppCallback(null, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                    }
                });
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when startLocation was never reached, or returned at the permission check before
        // assigning it.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Runs as a started service only; binding returns no interface.
        return null;
    }
}
