package com.fenrerix.wf_wood.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.fenrerix.wf_wood.track.model.AutoStartTrace;
import com.fenrerix.wf_wood.track.model.StartTraceResult;
import com.fenrerix.wf_wood.track.model.StopTraceEvent;
import com.fenrerix.wf_wood.track.model.TraceStartType;
import com.fenrerix.wf_wood.track.model.TranceEndType;
import com.fenrerix.wf_wood.util.UiUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 后台服务：司机登录后常驻；带运单启动时开启运输服务
 */
public class DaemonService extends Service {
    public static final String CHANNEL_DAEMON = "com.fenrerix.wf_wood.daemon";
    public static final String CHANNEL_TRACE = "com.fenrerix.wf_wood.trace";
    private static final String EXTRA_PLAN = "pkAssignPlan";
    private static final String EXTRA_TYPE = "traceStartType";

    // 正在运输的运单主键，为空时未在运输
    private static String tracePlan;

    public static boolean isRunning() {
        return tracePlan != null;
    }

    public static void start(Context context, String pkAssignPlan, String driverName, String carName,
                             String sendAddress, String receiveAddress, String materialName, TraceStartType type) {
        context.startService(new Intent(context, DaemonService.class)
                .putExtra(EXTRA_PLAN, pkAssignPlan)
                .putExtra(EXTRA_TYPE, type));
    }

    public static void stop(Context context, TranceEndType type) {
        tracePlan = null;
        context.stopService(new Intent(context, DaemonService.class));
        UiUtils.dismissDialog();
        EventBus.getDefault().post(new StopTraceEvent(type));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String plan = intent == null ? null : intent.getStringExtra(EXTRA_PLAN);
        if (plan != null) {
            tracePlan = plan;
            TraceStartType type = (TraceStartType) intent.getSerializableExtra(EXTRA_TYPE);
            UiUtils.dismissDialog();
            if (type == TraceStartType.AutoRestart) {
                AutoStartTrace result = new AutoStartTrace();
                result.isStart = true;
                EventBus.getDefault().post(result);
            } else if (type != TraceStartType.SignFailRestart) {
                StartTraceResult result = new StartTraceResult();
                result.isStart = true;
                EventBus.getDefault().post(result);
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
