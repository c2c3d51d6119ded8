/*
 * Sets up process-wide state when the app starts and offers static helpers used across the app.
 * The static block registers default header and footer creators for every SmartRefreshLayout.
 * onCreate stores the instance, initializes utilcode and OkGo, restores a saved server address and
 * creates notification channels. The helpers keep the server address, token header and user
 * profile in the default SPUtils store, log out to LoginPasdActivity, and forward transport
 * tracking to DaemonService. Every helper that reads instance needs onCreate to have run first.
 */
package com.fenrerix.wf_wood.app;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.fenrerix.wf_wood.activity.LoginPasdActivity;
import com.fenrerix.wf_wood.bean.InOrderBean;
import com.fenrerix.wf_wood.bean.OrderBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.service.DaemonService;
import com.fenrerix.wf_wood.track.model.TraceStartType;
import com.fenrerix.wf_wood.track.model.TranceEndType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 应用入口：工具库、网络、服务器地址、登录用户与运输服务
 */
public class App extends Application {
    /**
     * Null until onCreate assigns it; each static helper that needs a Context reads this field.
     */
    private static App instance;
    // 当前操作的运单
    public static OrderBean.Order order;
    // 当前操作的调拨单
    public static InOrderBean.Order inOrder;

    static {
        // 列表的下拉刷新头与上拉加载尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Initialized before the SPUtils read below, which depends on the context utilcode
        // receives here.
        Utils.init(this);
        OkGo.getInstance().init(this);
        // A blank or whitespace-only saved value keeps the default in Api.SERVER_IP; for example,
        // a saved value of three spaces is trim-empty, so the default stays.
        String serverIp = SPUtils.getInstance().getString("SERVER_IP", "");
        if (!StringUtils.isTrimEmpty(serverIp)) {
            Api.SERVER_IP = serverIp;
        }
        // Runs after either branch, so the image base always equals the final server address.
        setImgBaseUrl(Api.SERVER_IP);
        createNotificationChannels();
    }

    private void createNotificationChannels() {
        // NotificationChannel exists only from API 26; on older versions no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(DaemonService.CHANNEL_DAEMON, "后台服务", NotificationManager.IMPORTANCE_LOW));
            manager.createNotificationChannel(new NotificationChannel(DaemonService.CHANNEL_TRACE, "运输服务", NotificationManager.IMPORTANCE_LOW));
            // This third channel uses default importance, while the daemon and trace channels stay
            // low.
            manager.createNotificationChannel(new NotificationChannel("com.fenrerix.wf_wood.jpush", "运单消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static Context getContext() {
        return instance;
    }

    // 切换服务器地址并保存
    public static void setBaseUrl(String url) {
        Api.SERVER_IP = url;
        setImgBaseUrl(url);
        // Saved under the same key that onCreate reads, so the chosen address survives a restart.
        SPUtils.getInstance().put("SERVER_IP", url);
    }

    // 图片地址与服务器地址同源
    public static void setImgBaseUrl(String url) {
        Api.SERVER_IMG_IP = url;
    }

    // 以保存的token作为公共请求头
    public static void addNetWorkHeader() {
        // Reads the token saved under Authorization and attaches it to every later OkGo request;
        // toLogin removes both the stored value and this header.
        OkGo.getInstance().addCommonHeaders(new HttpHeaders("Authorization", SPUtils.getInstance().getString("Authorization")));
    }

    public static String getAuthority() {
        // Builds the FileProvider authority from the package name; for example, package p gives
        // p.fileprovider.
        return instance.getPackageName() + ".fileprovider";
    }

    /**
     * Writes the fifteen profile values to the default SPUtils store. Several keys differ from the
     * parameter names, such as USERID under userId, REALNAME under zsname and CATEGORY under
     * userType, so readers must use these keys.
     */
    public static void saveUser(String ENCODE, String USERID, String REALNAME, String CATEGORY, String ACCOUNT, String MOBILE,
                                String DEPARTMENTID, String DEPARTMENTNAME, String ORGANIZEID, String ORGANIZENAME, String HEADICON,
                                String IMG_URL_BS, String IMG_URL_CS, String ISADDRESS, String ISINFO) {
        SPUtils sp = SPUtils.getInstance();
        sp.put("ENCODE", ENCODE);
        sp.put("userId", USERID);
        sp.put("zsname", REALNAME);
        sp.put("userType", CATEGORY);
        sp.put("userAccount", ACCOUNT);
        sp.put("MOBILE", MOBILE);
        sp.put("departmentId", DEPARTMENTID);
        sp.put("departmentName", DEPARTMENTNAME);
        sp.put("orgId", ORGANIZEID);
        sp.put("orgName", ORGANIZENAME);
        sp.put("headImgUrl", HEADICON);
        sp.put("IMG_URL_BS", IMG_URL_BS);
        sp.put("IMG_URL_CS", IMG_URL_CS);
        sp.put("ISADDRESS", ISADDRESS);
        sp.put("ISINFO", ISINFO);
    }

    // 清除登录信息，回到登录页
    private static void toLogin() {
        // The token and header go first so nothing sent afterwards carries them; only the token is
        // cleared, and the profile keys written by saveUser stay.
        SPUtils.getInstance().remove("Authorization");
        OkGo.getInstance().getCommonHeaders().remove("Authorization");
        ActivityUtils.finishAllActivities();
        // NEW_TASK is needed because the intent is started from the Application context rather
        // than from an Activity.
        Intent intent = new Intent(instance, LoginPasdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instance.startActivity(intent);
    }

    public static void silentExit() {
        toLogin();
    }

    /**
     * Logs out the same way as silentExit, through toLogin.
     */
    public static void exit(Activity activity) {
        toLogin();
    }

    /**
     * Starts DaemonService with the order and display values, passing the start type through.
     */
    public static void startTrace(String pkAssignPlan, String entityName, String driverName, String carName,
                                  String sendAddress, String receiveAddress, String materialName, TraceStartType type) {
        DaemonService.start(instance, pkAssignPlan, driverName, carName, sendAddress, receiveAddress, materialName, type);
    }

    public static void updateTrace(String pkAssignPlan, String entityName, String driverName, String carName,
                                   String sendAddress, String receiveAddress, String materialName, TraceStartType type) {
        // Makes the same DaemonService.start call as startTrace.
        DaemonService.start(instance, pkAssignPlan, driverName, carName, sendAddress, receiveAddress, materialName, type);
    }

    /**
     * Stops DaemonService, passing the end type through.
     */
    public static void stopTrace(TranceEndType type) {
        DaemonService.stop(instance, type);
    }

    public static boolean isServiceRunning() {
        return DaemonService.isRunning();
    }
}
