/*
 * Builds the app's main screen: a bottom tab bar whose fragments and labels depend on the user's
 * role, plus dialogs that block work until a common address and a profile exist. For drivers, when
 * transport tracking is on, it asks the server for an in-progress transport, restores it through
 * App.updateTrace, prompts for GPS, selects the first tab, and starts a daemon service along with
 * a battery-optimization exemption request. The activity is registered on the default EventBus
 * from onCreate to onDestroy, and handles events for a location-permission prompt, snackbars for
 * failed trace restarts, and a tab switch. The address and profile dialogs are rebuilt on every
 * resume and dismissed, along with the notification dialogs, on every pause. Pressing back either
 * warns about an active transport or needs a second press within two seconds before sending the
 * user to the home screen.
 */
package com.fenrerix.wf_wood.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.mine.AddressActivity;
import com.fenrerix.wf_wood.activity.mine.PersonAddActivity;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.bean.ResetTrace;
import com.fenrerix.wf_wood.fragment.DiaoBoContainerFragment;
import com.fenrerix.wf_wood.fragment.HomeFragment;
import com.fenrerix.wf_wood.fragment.MineFragment;
import com.fenrerix.wf_wood.fragment.OrderFragment;
import com.fenrerix.wf_wood.fragment.WeighFragment;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.global.AppUtil;
import com.fenrerix.wf_wood.global.UpdateHelper;
import com.fenrerix.wf_wood.service.DaemonService;
import com.fenrerix.wf_wood.service.FirstLocationEvent;
import com.fenrerix.wf_wood.track.model.AutoStartTrace;
import com.fenrerix.wf_wood.track.model.SignFailRestart;
import com.fenrerix.wf_wood.track.model.TraceStartType;
import com.fenrerix.wf_wood.util.Config;
import com.fenrerix.wf_wood.util.EventEntity.AddTranEvent;
import com.fenrerix.wf_wood.util.EventEntity.SelectOrderTabEvent;
import com.fenrerix.wf_wood.util.L;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.YWUtil;
import com.fenrerix.wf_wood.widget.AppBottomTabEntity;
import com.fenrerix.wf_wood.widget.AppDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {

    /**
     * Fragments for the bottom tabs, kept index-aligned with tabs; setSelect and hideFragment look
     * fragments up by these indexes.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab entities built in the same order as fragments, so position n in the tab bar shows
     * fragments.get(n).
     */
    private ArrayList<CustomTabEntity> tabs;
    @BindView(R.id.mHomeFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.mHomeBottomTabLayout)
    CommonTabLayout mBottomTabLayout;
    /**
     * Created lazily on the first version check that passes the five-minute throttle, then reused.
     */
    private UpdateHelper mUpdateHelper;
    /**
     * Each of the four dialogs below is held in a field so that onPause can dismiss it if it is
     * still showing.
     */
    private AlertDialog mNotifycationDialog;
    private AlertDialog mNotifyChannlDialog;
    private AlertDialog mCommonAddressDialog;

    /**
     * Built once by createGPSDialog and reused on every later GPS prompt.
     */
    private AppDialog gpsDialog;

    private AlertDialog mUserAuthDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before initFragment, because initFragment and the event handlers use
        // mBottomTabLayout.
        ButterKnife.bind(this);

        // EventBus throws if the same subscriber registers twice, so registration is guarded. A
        // sticky FirstLocationEvent posted earlier is delivered during this call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Tags this device in JPush with the stored account name as its alias, using 1 as the
        // request sequence number.
        JPushInterface.setAlias(getApplicationContext(), 1, SPUtils.getInstance().getString("userAccount"));

        // Runs before startDriverProcess so that the tab bar already has its tabs when the trace
        // query's callback selects one.
        initFragment();

        //启动司机进程
        startDriverProcess();
    }

    private void showWhiteSettingDialog() {
        // Not stored in a field, so onPause does not dismiss this dialog.
        new AlertDialog.Builder(HomeActivity.this)
                .setTitle("提示")
                .setMessage("由于Android系统后台限制，请将App加入系统白名单，保持App正常在后台可正常运行。")
                .setNegativeButton("不在提示", null)
                .setPositiveButton("查看教程", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both checks run on every resume, so returning from AddressActivity or PersonAddActivity
        // re-checks the data. If both are missing, both dialogs are built and shown.
        if (!YWUtil.hasCommonAddress()) {
            showAddressDiaolog();
        }

        if (!YWUtil.isUserAuth()) {
            showUserAuthDiaolog();
        }
    }

    private void showUserAuthDiaolog() {
        // Not cancelable, so the user must either open the profile editor or leave through
        // App.silentExit.
        mUserAuthDialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("请先在我的档案中维护资料，再进行业务操作。")
                .setCancelable(false)
                .setPositiveButton("立即维护", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(HomeActivity.this, PersonAddActivity.class);
                        // Passes edit=true to PersonAddActivity.
                        intent.putExtra("edit", true);
                        ActivityUtils.startActivity(intent);
                    }
                }).setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.silentExit();
                    }
                }).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here stops a dialog from staying attached to a paused window. The address and
        // profile dialogs are rebuilt by the next onResume if they are still needed.
        if (mNotifycationDialog != null) {
            if (mNotifycationDialog.isShowing()) {
                mNotifycationDialog.dismiss();
            }
        }

        if (mNotifyChannlDialog != null) {
            if (mNotifyChannlDialog.isShowing()) {
                mNotifyChannlDialog.dismiss();
            }
        }

        if (mCommonAddressDialog != null) {
            if (mCommonAddressDialog.isShowing()) {
                mCommonAddressDialog.dismiss();
            }
        }

        if (mUserAuthDialog != null) {
            if (mUserAuthDialog.isShowing()) {
                mUserAuthDialog.dismiss();
            }
        }
    }

    private void showAddressDiaolog() {
        // Works like the profile dialog: it cannot be cancelled, the positive button opens
        // AddressActivity, and the negative button calls App.silentExit.
        mCommonAddressDialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("请先在我的中维护常用地址，再进行业务操作。")
                .setCancelable(false)
                .setPositiveButton("立即维护", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.startActivity(AddressActivity.class);
                    }
                }).setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.silentExit();
                    }
                }).show();
    }

    /**
     * 开启进程
     */
    private void startDaemon() {
        // The daemon service is started on every call, whether or not the battery exemption is
        // already granted.
        startService(new Intent(this, DaemonService.class));
        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // Battery-optimization exemptions exist from API 23 (M), so older devices only start the
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getApplicationContext().getPackageName();
            boolean ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName);
            if (!ignoringBatteryOptimizations) {
                // Asks the system to exempt this package from battery optimizations, passing it as
                // a package: URI.
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                // startActivity throws if no activity on the device handles this settings action,
                // so the failure is caught and only logged.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sticky, so a FirstLocationEvent posted before this activity registered is still delivered
     * when it registers in onCreate. The handler runs on the main thread because it builds a
     * dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void firstLocation(FirstLocationEvent event) {
        new AlertDialog.Builder(HomeActivity.this)
                .setTitle("提示")
                .setMessage("请您在权限管理中检查是否禁用了定位权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtil.startAppDetailSetting();
                    }
                }).show();
    }

    /**
     * 启动司机进程
     */
    private void startDriverProcess() {
        // Both conditions must hold: tracking enabled in Config and the current user a driver.
        // Other roles get no trace restore and no daemon.
        if (Config.tranTrack() && YWUtil.isDriver()) {
            getCurrentfromServer();
            startDaemon();

        }
    }

    /**
     * 查询服务器上是否有进行中的运输
     */
    private void getCurrentfromServer() {
        // With no connection the user sees a toast, and no request or retry follows. startDaemon
        // still runs afterwards in startDriverProcess.
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        // Queries the trace status for the driver whose id is stored under userId. AppCallback
        // gets the activity and a loading text.
        OkGo.<String>get(Api.SERVER_IP + Api.checkTraceStatus)
                .params("PK_DRIVER", SPUtils.getInstance().getString("userId"))
                .execute(new AppCallback(HomeActivity.this, "正在查询") {
                    @Override
                    public void onSuccessCallback(String response) {
                        L.show("checkTraceStatus===" + response);
                        ResetTrace.Order order = GsonUtils.fromJson(response, ResetTrace.class).Result;
                        // A transport is restored only when the result is non-null and
                        // PK_ASSIGNPLAN, DRIVER_NAME and CAR_NAME are all non-blank. For example,
                        // a result with a blank CAR_NAME changes nothing.
                        if (null != order && !StringUtils.isTrimEmpty(order.PK_ASSIGNPLAN)
                                && !StringUtils.isTrimEmpty(order.DRIVER_NAME) && !StringUtils.isTrimEmpty(order.CAR_NAME)) {
                            // The restore is marked TraceStartType.AutoRestart. The addresses and
                            // material name are passed as received, without the blank check
                            // applied to the first three fields.
                            App.updateTrace(order.PK_ASSIGNPLAN, "", order.DRIVER_NAME,
                                    order.CAR_NAME, order.SENDADDRESS,
                                    order.RECEIVEADDRESS, order.MATERIALNAME,
                                    TraceStartType.AutoRestart);
                            // The trace is handed to App before the GPS prompt and the tab switch,
                            // so it is restored even if the user dismisses the GPS dialog.
                            checkGPGStatus();
                            selectCurrent();
                        }
                    }
                });

    }

    private void selectCurrent() {
        // Only drivers restore a trace (startDriverProcess), and a driver's 运单 tab is index 0 in
        // the role-specific list built in initFragment.
        mBottomTabLayout.setCurrentTab(0);

        // Posts a SelectOrderTabEvent carrying 1 to whichever subscribers handle it.
        EventBus.getDefault().post(new SelectOrderTabEvent(1));

        AppUtil.isActivityForeground(getClass().getName());

    }

    /**
     * 检测GPS是否开启
     */
    private void checkGPGStatus() {
        // The dialog appears only when AppUtil.isOPenGPS reports GPS off. Nothing re-checks it
        // after the user returns from settings.
        if (!AppUtil.isOPenGPS()) {
            showGPSDialog();
        }
    }

    /**
     * 显示开启GPS对话框
     */
    private void showGPSDialog() {
        // On the first call gpsDialog is null, so it is created and this method calls itself once;
        // the second call takes the non-null branch and shows it.
        if (null != gpsDialog) {
            gpsDialog.show();
        } else {
            createGPSDialog();
            showGPSDialog();
        }
    }

    private void createGPSDialog() {

        // The OK listener dismisses the dialog and then opens the system location settings with
        // request code 1001.
        gpsDialog = new AppDialog(HomeActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gpsDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ActivityUtils.startActivityForResult(HomeActivity.this, intent, 1001);
            }
        });

        gpsDialog.setMessage("为了不影响您的正常使用，请打开GPS。");
        gpsDialog.setOkButtonText("立即开启");
        gpsDialog.setCancleButtonText("稍后再说");
        // Both touching outside and the back key are disabled, so the dialog closes only through
        // its buttons.
        gpsDialog.setCanceledOnTouchOutside(false);
        gpsDialog.setCancelable(false);
        gpsDialog.setCancleButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button sends the user to the launcher in a new task instead of
                // finishing this activity.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                ActivityUtils.startActivity(home);
            }
        });
    }


    //检查通知栏权限
    private void checkNotificationEnable() {
        boolean enabled = AppUtil.isNotificationEnabled();
        // Channel settings are checked only when app-level notifications are enabled; otherwise
        // the user is sent to the app detail settings first.
        if (enabled) {
            checkNotificationChannelEnable();
        } else {
            //跳转设置
            mNotifycationDialog = new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("为了保证您正常接收运单消息，请开启应用通知权限")
                    .setCancelable(false)
                    .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUtil.startAppDetailSetting();
                        }
                    }).show();
        }
    }

    //查渠道权限
    private void checkNotificationChannelEnable() {
        // Notification channels exist only from API 26 (O); older devices skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel daemonChannel = notificationManager.getNotificationChannel("com.fenrerix.wf_wood.daemon");
            NotificationChannel traceChannel = notificationManager.getNotificationChannel("com.fenrerix.wf_wood.trace");
            NotificationChannel jpushChannel = notificationManager.getNotificationChannel("com.fenrerix.wf_wood.jpush");

            // Channels are tested in the order daemon, trace, jpush, and only the first one with
            // IMPORTANCE_NONE gets a dialog. The next check reaches a later channel.
            if (daemonChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                showChannelSettingDialog(daemonChannel.getId());
            } else if (traceChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                showChannelSettingDialog(traceChannel.getId());
            } else if (jpushChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                showChannelSettingDialog(jpushChannel.getId());
            }
        }
    }

    private void showChannelSettingDialog(String channelId) {

        // The channel id is captured by the button listener, so the settings screen opens directly
        // on the blocked channel.
        mNotifyChannlDialog = new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("为了保证您正常接受应用消息，请手动打开通知")
                .setCancelable(false)
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * Time in epoch milliseconds of the last first back press. Starting at 0 makes the first press
     * always count as a first press.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * 退出方法
     */
    public void exit() {
        // While the tracking service runs, back only shows a warning and never leaves the screen.
        if (App.isServiceRunning()) {
            exitDialog();
        } else {
            // Two presses within 2000 ms leave the screen. For example, a press at 10,000 ms shows
            // the toast and stores 10,000; a press at 11,500 ms gives 1,500, which is not above
            // 2000, so it goes home. A press at 12,500 ms gives 2,500, so it toasts again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                T.show("再点一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // Goes to the launcher rather than calling finish, so the activity stays in its
                // task.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                ActivityUtils.startActivity(home);
            }
        }
    }

    /**
     * 运输中退出提示对话框
     */
    private void exitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您当前有正在运输的任务，退出APP可能导致运输轨迹不准确，请将应用加入系统白名单，保持应用可在后台运行！")
                .setPositiveButton("我知道了", null).show();
    }

    /**
     * 轨迹自动开启失败提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAutoStartFailTips(AutoStartTrace trace) {
        // Only a failed automatic start is reported; a successful one shows nothing.
        if (!trace.isStart) {
            // LENGTH_INDEFINITE keeps the error snackbar up until its action button dismisses it.
            SnackbarUtils.with(mBottomTabLayout)
                    .setMessage("自动开启运输失败，请在【运单—运输中-开启运输】重新开启。")
                    .setAction("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SnackbarUtils.dismiss();
                        }
                    }).setDuration(SnackbarUtils.LENGTH_INDEFINITE).showError();
        }
    }

    /**
     * Shown for every SignFailRestart event, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSignFailRestartFailTips(SignFailRestart restart) {
        SnackbarUtils.with(mBottomTabLayout)
                .setMessage("运输服务恢复失败，请在【运单—运输中-开启运输】重新开启。")
                .setAction("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SnackbarUtils.dismiss();
                    }
                }).setDuration(SnackbarUtils.LENGTH_INDEFINITE).showError();
    }

    /**
     * Priority 100 lets this handler receive AddTranEvent ahead of lower-priority main-thread
     * subscribers.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddTranEvent event) {
        // Index 1 is the 调拨 tab for drivers and the 运单 tab for every other role, per initFragment.
        mBottomTabLayout.setCurrentTab(1);
    }

    //初始化fragment
    private void initFragment() {
        fragments = new ArrayList<>();
        tabs = new ArrayList<>();

        // Role decides the layout: drivers get four tabs starting with 运单, PC users five starting
        // with 派车, and everyone else four without 调拨. Any change must keep the fragment and tab
        // lists in the same order.
        if (YWUtil.isDriver()) {
            fragments.add(OrderFragment.newInstance());
            fragments.add(DiaoBoContainerFragment.newInstance());
            fragments.add(WeighFragment.newInstance());
            fragments.add(MineFragment.newInstance());

            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_tran, R.mipmap.ic_home_tran_press, "运单"));
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_crc, R.mipmap.ic_home_crc_press, "调拨"));
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_weigh, R.mipmap.ic_home_weigh_press, "磅单"));
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_mine, R.mipmap.ic_home_mine_press, "我"));
        } else if (YWUtil.isPC()) {
            fragments.add(HomeFragment.newInstance());
            fragments.add(OrderFragment.newInstance());
            fragments.add(DiaoBoContainerFragment.newInstance());
            fragments.add(WeighFragment.newInstance());
            fragments.add(MineFragment.newInstance());
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_order, R.mipmap.ic_home_order_press, "派车"));
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_tran, R.mipmap.ic_home_tran_press, "运单"));
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_crc, R.mipmap.ic_home_crc_press, "调拨"));
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_weigh, R.mipmap.ic_home_weigh_press, "磅单"));
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_mine, R.mipmap.ic_home_mine_press, "我"));
        } else {
            fragments.add(HomeFragment.newInstance());
            fragments.add(OrderFragment.newInstance());
            fragments.add(WeighFragment.newInstance());
            fragments.add(MineFragment.newInstance());
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_order, R.mipmap.ic_home_order_press, "派车"));
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_tran, R.mipmap.ic_home_tran_press, "运单"));
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_weigh, R.mipmap.ic_home_weigh_press, "磅单"));
            tabs.add(new AppBottomTabEntity(R.mipmap.ic_home_mine, R.mipmap.ic_home_mine_press, "我"));
        }

        // The tab layout is given the fragments and container id, so it does the fragment
        // switching in mHomeFrameLayout itself.
        mBottomTabLayout.setTabData(tabs, this, R.id.mHomeFrameLayout, fragments);
        mBottomTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting through setCurrentTab keeps the shown fragment in step with the tab,
                // and the version check then runs on every tab change.
                mBottomTabLayout.setCurrentTab(position);

                checkAppVersion(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 检测版本
     */
    private void checkAppVersion(int pos) {
        long lastCheckTime = SPUtils.getInstance().getLong("appVersionCheckTmsp");
        long currentCheckTime = System.currentTimeMillis();
        // Integer division gives whole minutes since the last check. For example, last = 1,000,000
        // and current = 1,240,000 give 240,000 / 1000 / 60 = 4, so the check is skipped. At
        // current = 1,300,000 the result is 5 and the check runs.
        long interval = (currentCheckTime - lastCheckTime) / 1000 / 60;
        L.show("距离上次版本更新间隔：" + interval + "分钟，last = " + lastCheckTime + "，current = " + currentCheckTime);
        // With no stored time the difference from the current epoch milliseconds is huge, so the
        // first tab change always checks.
        if (interval < 5) {
            return;
        }
        if (mUpdateHelper == null) {
            mUpdateHelper = new UpdateHelper();
        }
        mUpdateHelper.getAppVersion(true);
        // The new time is stored right after the request is issued, so tab changes within the next
        // five minutes skip the check whatever the request's outcome.
        SPUtils.getInstance().put("appVersionCheckTmsp", System.currentTimeMillis());
    }

    /**
     * Manual alternative to the tab layout's own switching: every added fragment is hidden, then
     * the chosen one is shown, or added with its class name as its tag.
     */
    private void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        //判断是否已经添加
        Fragment fragment = fragments.get(i);
        // A fragment is added only once; later selections just show it again, so its state
        // survives switching.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.mHomeFrameLayout, fragment, fragment.getClass().getName());
        }
        transaction.commit();
    }

    /**
     * 隐藏fragment
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        // Only fragments already added to the manager can be hidden; the others are skipped.
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragmentTransaction.hide(fragment);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that unregistering cannot fail when registration never happened, and so that
        // no events reach this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
