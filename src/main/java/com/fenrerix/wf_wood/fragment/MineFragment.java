/*
 * Shows the signed-in user's profile screen: avatar, name with role, and company, followed by a
 * list of setting rows that open other screens. Every resume asks the server for the current user,
 * saves the answer through App.saveUser, and redraws the header from the values kept in SPUtils.
 * Taps are routed by view id in onViewClicked; some rows first fetch data or ask for permission.
 * Role switching and logout end the current session: a role switch logs in again and relaunches
 * the app, and logout may first stop the trace service and finish through an EventBus event.
 */
package com.fenrerix.wf_wood.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.HelpVideoActivity;
import com.fenrerix.wf_wood.activity.mine.AboutActivity;
import com.fenrerix.wf_wood.activity.mine.AddressActivity;
import com.fenrerix.wf_wood.activity.mine.CarActivity;
import com.fenrerix.wf_wood.activity.mine.CarStatisticActivity;
import com.fenrerix.wf_wood.activity.mine.DYBindCarActivity;
import com.fenrerix.wf_wood.activity.mine.DriverActivity;
import com.fenrerix.wf_wood.activity.mine.EngineerCarActivity;
import com.fenrerix.wf_wood.activity.mine.FakuanHistoryActivity;
import com.fenrerix.wf_wood.activity.mine.InviteCarActivity;
import com.fenrerix.wf_wood.activity.mine.InvitePersonActivity;
import com.fenrerix.wf_wood.activity.mine.JPushHistoryActivity;
import com.fenrerix.wf_wood.activity.mine.PasdActivity;
import com.fenrerix.wf_wood.activity.mine.PayHistoryActivity;
import com.fenrerix.wf_wood.activity.mine.PersonActivity;
import com.fenrerix.wf_wood.activity.mine.PersonBaseActivity;
import com.fenrerix.wf_wood.activity.mine.PunchInActivity;
import com.fenrerix.wf_wood.activity.mine.QueueActivity;
import com.fenrerix.wf_wood.activity.mine.QueueListActivity;
import com.fenrerix.wf_wood.activity.mine.UseNoteActivity;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.bean.BaseDataBean;
import com.fenrerix.wf_wood.bean.GetUser;
import com.fenrerix.wf_wood.bean.LoginBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.global.UpdateHelper;
import com.fenrerix.wf_wood.track.model.StopTraceEvent;
import com.fenrerix.wf_wood.track.model.TranceEndType;
import com.fenrerix.wf_wood.util.ImageUtlis;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.util.YWUtil;
import com.fenrerix.wf_wood.view.SettingView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements OnRefreshListener {
    /**
     * ButterKnife fills these views in onCreateView and unbinds them in onDestroyView, so network
     * callbacks that arrive later must null-check them before use.
     */
    @BindView(R.id.mMinePhoto) CircleImageView mPhoto;
    @BindView(R.id.mMineUserName) TextView mUserName;
    @BindView(R.id.mMineCompany) TextView mCompany;
    @BindView(R.id.mMineRefreshLayout) SmartRefreshLayout mRefresh;
    @BindView(R.id.mMinePerson) SettingView mPerson;
    @BindView(R.id.mMineSettingDYBindCar) SettingView mDYBindCar;
    @BindView(R.id.mMineSettingPunchIn) SettingView mPunchIn;
    @BindView(R.id.mMineDriver) SettingView mDriver;
    @BindView(R.id.mMineInvitePeson) SettingView mInvitePeson;
    @BindView(R.id.mMineCommonAddress) SettingView mAddressView;
    @BindView(R.id.mMineCarStatistics) SettingView mCarStatistics;
    @BindView(R.id.mMineSettingUpdate) SettingView mUpdateView;     // 版本更新
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it belongs to
     * the current view only.
     */
    private Unbinder unbinder;

    public MineFragment() {
    }

    public synchronized static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching to the fragment manager, which is the
        // rule for a view returned from onCreateView.
        View view =  inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user from the server each time the screen comes back into view. onRefresh
        // never reads its argument, so null is enough here.
        onRefresh(null);
    }

    @Override
    protected void initView() {
        // Each visibility below is decided from a YWUtil role check, not from this stored string.
        // A driver sees the personal fleet and bind-car rows and does not see "my drivers"; any
        // other role sees the reverse, except that the PC role also sees the bind-car row.
        String userType = SPUtils.getInstance().getString("userType");
        // 只有司机显示个人车队
        mPerson.setVisibility(YWUtil.isDriver() ? View.VISIBLE : View.GONE);
        mDYBindCar.setVisibility(YWUtil.isDriver() || YWUtil.isPC() ? View.VISIBLE : View.GONE);
        // The punch-in row is hidden for every role; its click case still leads to the location
        // permission request.
        mPunchIn.setVisibility(View.GONE);
        mDriver.setVisibility(YWUtil.isDriver() ? View.GONE : View.VISIBLE);
        mInvitePeson.setVisibility(YWUtil.isDriver() ? View.VISIBLE : View.GONE);
        // 只有货主或GYS用户显示常用地址
        if (YWUtil.isHZ() || YWUtil.isGYS()) {
            mAddressView.setVisibility(View.VISIBLE);
        } else {
            mAddressView.setVisibility(View.GONE);
        }

        // 以下两项始终隐藏
        mInvitePeson.setVisibility(View.GONE);
        mAddressView.setVisibility(View.GONE);

        // Lets a pull-down gesture run the same server reload that onResume starts.
        mRefresh.setOnRefreshListener(this);

        // Puts the installed version name after a "v " prefix on the update row, for example "v
        // 1.2.0".
        mUpdateView.setHintText("v " + AppUtils.getAppVersionName());
    }

    @Override
    protected void initData() {
        // Fills the header only from values stored locally, so it shows cached data until
        // onRefresh saves a newer user and calls this again.
        SPUtils spUtils = SPUtils.getInstance();

        // 头像
        String head = spUtils.getString("headImgUrl");
        // The stored value is a path relative to the image server. It is only loaded when it is
        // not blank, so the placeholder stays when there is no avatar.
        if (!StringUtils.isTrimEmpty(head)) {
            ImageUtlis.loadAvatar(Api.SERVER_IMG_IP + head, mPhoto);
        }
        // 姓名和用户类型
        String userType = spUtils.getString("userType");
        // Builds "name（type name）" using full-width brackets, with the type name looked up from
        // the stored type code.
        mUserName.setText(spUtils.getString("zsname") + "（" + YWUtil.getUserTypeName(userType) + "）");
        // 公司/账号
        String company = spUtils.getString("orgName");
        // Falls back to the login account when the organisation name is blank, so the second
        // header line is filled whenever an account is stored.
        if (StringUtils.isTrimEmpty(company)) {
            company = spUtils.getString("userAccount");
        }
        mCompany.setText(company);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When offline, the spinner is still stopped, with a 2000 ms delay and marked as not
        // successful, so the header does not stay stuck spinning.
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            mRefresh.finishRefresh(2000, false, true);
            return;
        }
        // The saved session token is sent as a query parameter. change() replaces that token, so
        // after a role switch this request uses the new one.
        OkGo.<String>get(Api.SERVER_IP + "/baseUser/getLoginUser")
                .params("token", SPUtils.getInstance().getString("Authorization"))
                .execute(new AppCallback(getActivity(), "") {
                    @Override
                    public void onSuccessCallback(String result) {
                        GetUser getUser = GsonUtils.fromJson(result, GetUser.class);
                        GetUser.DataBean u = getUser.Result;
                        if (u != null) {
                            // Writes the fresh user record to local storage before initData,
                            // because initData reads only from storage and would otherwise redraw
                            // the old values.
                            App.saveUser(u.ENCODE, u.USERID, u.REALNAME, u.CATEGORY, u.ACCOUNT, u.MOBILE, u.DEPARTMENTID,
                                    u.DEPARTMENTNAME, u.ORGANIZEID, u.ORGANIZENAME, u.HEADICON, u.IMG_URL_BS, u.IMG_URL_CS, u.ISADDRESS, u.ISINFO);
                            // The view is gone when the screen was left before the answer came.
                            if (mRefresh != null) {
                                initData();
                            }
                            // Saved under "tram" only when the response contains a user. A
                            // response without a user leaves the previous flag in place.
                            SPUtils.getInstance().put("tram", u.IS_DC_DRIVER);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after the request ends, whether it succeeded or not, so
                        // this always stops the pull-to-refresh animation. The null check covers a
                        // view that was already unbound.
                        if (mRefresh != null) {
                            mRefresh.finishRefresh();
                        }
                    }
                });
    }

    @OnClick({
            R.id.mMinePhotoLayout,  // 头像
            R.id.mMineMessageBtn,     // 消息
            R.id.mMineKeFuBtn,      // 客服热线
            R.id.mMineQueue,        // 排队
            R.id.mMineSettingChange, // 用户类型切换
            R.id.mMinePerson,
            R.id.mMineDriver,       // 我的司机
            R.id.mMineInviteCar,
            R.id.mMineInvitePeson,
            R.id.mMineCommonAddress,
            R.id.mMineFakuanHistory,
            R.id.mMinePayHistory,
            R.id.mMineSettingCar,   // 车辆
            R.id.mMineSettingDYBindCar,
            R.id.mMineSettingEngineerCar,   // 工程车
            R.id.mMineSettingPunchIn,// 打卡
            R.id.mMineSettingPasd,  // 密码设置
            R.id.mMineSettingUseNote,// 使用说明
            R.id.mMineCarStatistics,
            R.id.mMineSettingAbout, // 关于
            R.id.mMineSettingHelp,  // 帮助视频
            R.id.mMineSettingUpdate,// 版本更新
            R.id.mMineSettingExit   // 退出登录
    })
    public void onViewClicked(View view) {
        // Setting rows do not check roles here; roles only decide which rows initView shows. Car
        // and invite rows additionally require YWUtil.isUserAuth(). When that check returns false,
        // the tap starts nothing from this method.
        switch (view.getId()) {
            case R.id.mMinePhotoLayout: // 个人基础信息
                ActivityUtils.startActivity(PersonBaseActivity.class);
                break;
            case R.id.mMineMessageBtn:  // 极光推送消息
                ActivityUtils.startActivity(JPushHistoryActivity.class);
                break;
            case R.id.mMineKeFuBtn: // 客服热线
                getKeFuTelFromServer();
                break;
            case R.id.mMineQueue:   // 排队
                if (YWUtil.isDriver()) {
                    // Drivers open the queue list with empty ItemValue and BILLTYPE extras, which
                    // presumably means no filter. Every other role opens the general queue screen
                    // instead.
                    Intent i = new Intent(getActivity(), QueueListActivity.class);
                    i.putExtra("ItemValue", "");
                    i.putExtra("BILLTYPE", "");
                    ActivityUtils.startActivity(i);
                } else {
                    ActivityUtils.startActivity(QueueActivity.class);
                }
                break;
            case R.id.mMineSettingChange:   // 用户类型切换
                showUserType();
                break;
            case R.id.mMinePerson:
                ActivityUtils.startActivity(PersonActivity.class);
                break;
            case R.id.mMineDriver:  // 我的司机
                ActivityUtils.startActivity(DriverActivity.class);
                break;
            case R.id.mMineInviteCar:
                if (YWUtil.isUserAuth())
                    ActivityUtils.startActivity(InviteCarActivity.class);
                break;
            case R.id.mMineInvitePeson:
                if (YWUtil.isUserAuth())
                    ActivityUtils.startActivity(InvitePersonActivity.class);
                break;
            case R.id.mMineCommonAddress:
                ActivityUtils.startActivity(AddressActivity.class);
                break;
            case R.id.mMineFakuanHistory:
                ActivityUtils.startActivity(FakuanHistoryActivity.class);
                break;
            case R.id.mMinePayHistory:
                ActivityUtils.startActivity(PayHistoryActivity.class);
                break;
            case R.id.mMineSettingCar:  // 车辆
                if (YWUtil.isUserAuth())
                    ActivityUtils.startActivity(CarActivity.class);
                break;
            case R.id.mMineSettingDYBindCar:
                ActivityUtils.startActivity(DYBindCarActivity.class);
                break;
            case R.id.mMineSettingEngineerCar:  // 工程车
                ActivityUtils.startActivity(EngineerCarActivity.class);
                break;
            case R.id.mMineSettingPunchIn:  // 打卡
                requestLocationPermissions();
                break;
            case R.id.mMineSettingPasd:     // 修改密码
                ActivityUtils.startActivity(PasdActivity.class);
                break;
            case R.id.mMineSettingUseNote:  // 使用说明
                ActivityUtils.startActivity(UseNoteActivity.class);
                break;
            case R.id.mMineCarStatistics:
                ActivityUtils.startActivity(CarStatisticActivity.class);
                break;
            case R.id.mMineSettingAbout:    // 关于
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.mMineSettingHelp:    // 帮助视频
                ActivityUtils.startActivity(HelpVideoActivity.class);
                break;
            case R.id.mMineSettingUpdate:   // 版本更新
                // A new helper is made on each tap; passing false to getAppVersion selects the
                // behaviour of a check the user started by hand.
                UpdateHelper helper = new UpdateHelper();
                helper.getAppVersion(false);
                break;
            case R.id.mMineSettingExit:     // 退出
                showExitDialog();
                break;
        }
    }

    // 获取客服电话
    private void getKeFuTelFromServer() {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        OkGo.<String>get(Api.SERVER_IP + "/ba/baseDataItemDetail/GetDictionaryByType")
                .params("typeName", "LES_TEL")
                .execute(new AppCallback(getActivity(), "正在查询") {
                    // These fields carry the parsed list from onSuccessCallback to onFinish. They
                    // stay null when the list is empty or the request fails, and then no dialog
                    // opens.
                    private String[] names;
                    private String[] ids;

                    @Override
                    public void onSuccessCallback(String result) {
                        BaseDataBean data = GsonUtils.fromJson(result, BaseDataBean.class);
                        List<BaseDataBean.Info> list = data.Result;
                        if (CollectionUtils.isNotEmpty(list)) {
                            // names and ids are parallel arrays: index i holds the display name
                            // and the phone number of the same dictionary item.
                            names = new String[list.size()];
                            ids = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                names[i] = list.get(i).ItemName;
                                ids[i] = list.get(i).ItemValue;
                            }
                        } else {
                            T.show(R.string.empty_data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The dialog is opened in onFinish, after super.onFinish(), rather than in
                        // the success callback, and only when at least one number came back.
                        if (!ArrayUtils.isEmpty(names)) {
                            showBaseDataDialog(names, ids);
                        }
                    }
                });
    }

    // 显示客服电话选择框
    private void showBaseDataDialog(String[] names, String[] ids) {
        // Each entry reads "name：number". The chosen position indexes back into ids, so the two
        // arrays must have equal length and order.
        String[] showNames = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            showNames[i] = names[i] + "：" + ids[i];
        }
        // The list is capped at 80% of the screen width and 75% of the screen height; for example,
        // on a 1080×1920 screen that is 864×1440 px, and a longer list scrolls inside that box.
        new XPopup.Builder(getActivity())
                .maxWidth((int)(ScreenUtils.getScreenWidth()*0.8))
                .maxHeight((int)(ScreenUtils.getScreenHeight()*0.75))
                .asCenterList("客服中心", showNames, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        call(ids[position]);
                    }
                }).show();
    }

    // 拨打电话
    private void call(String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still presses
        // call, so no CALL_PHONE permission is asked for.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // Sets NEW_TASK on the dial intent; the fragment's own startActivity is still the one that
        // launches it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // 申请定位权限
    private void requestLocationPermissions() {
        // The network is checked before asking for permission, so an offline user is not shown the
        // permission prompt for a screen they cannot use.
        if (!NetworkUtils.isConnected()) {
            T.showLong(R.string.no_network);
            return;
        }
        String[] permissions = new String[] {
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // The tips string explains the request to the user. PunchInActivity starts only from
        // onPermissionGranted, so a denial leaves the user on this screen.
        performRequestPermissions(R.string.permission_location_tips, permissions, 4000, new SimplePermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                ActivityUtils.startActivity(PunchInActivity.class);
            }
        });
    }

    // 选择用户类型
    private void showUserType() {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        // The current type is read once when the dialog opens; the click handler compares the
        // chosen row against this value.
        String userAccount = SPUtils.getInstance().getString("userAccount"); // 登录名
        String userType = SPUtils.getInstance().getString("userType");  // 登录用户类型
        // Without a stored account, change() would have no account to send, so the dialog is not
        // shown.
        if (StringUtils.isEmpty(userAccount)) {
            T.show("未获取到登录信息，请重新登录");
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_app_title, null);
        TextView titleText = view.findViewById(R.id.mDialogTitleText);
        titleText.setText("请选择用户类型");
        new AlertDialog.Builder(getActivity())
                .setCustomTitle(view)
                .setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.dialog_app_item, YWUtil.getUserRoles()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int category) {
                        // The expression is evaluated left to right as (category+1)+"", so tapping
                        // row 2 gives "3"; if "3" is already the stored type, only a message is
                        // shown and no request is sent.
                        if ((category == 4 ? "T" : category+1+"").equals(userType)) { // 当前已是目标角色
                            T.show("当前已是目标角色");
                        } else if (category == 4) { // 第五项对应类型 T
                            change("T");
                        } else {
                            change((category+1)+"");
                        }
                    }
                }).show();

    }

    /**
     * 切换用户身份
     *
     * @param category 用户类型编号，或 T
     */
    private void change(final String category) {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        final String userAccount = SPUtils.getInstance().getString("userAccount"); // 登录名
        // Logs in again with the same account, the new category and isChange set to 1; the server
        // returns a fresh token and user record for that role.
        OkGo.<String>post(Api.SERVER_IP + "/baseUser/login.do")
                .params("account", userAccount)
                .params("category", category)
                .params("isChange", 1)
                .execute(new AppCallback(getActivity(), "正在切换") {
                    @Override
                    public void onSuccessCallback(String result) {
                        LoginBean u = GsonUtils.fromJson(result, LoginBean.class);
                        // Both a user record and a non-blank token are needed; if either is
                        // missing, the session is left unchanged and a server error is shown.
                        if (u.Result != null && !StringUtils.isTrimEmpty(u.token)) {
                            // 更新token
                            SPUtils.getInstance().put("Authorization", u.token);

                            // The token is stored before the user is saved and the app restarted,
                            // so screens opened after the relaunch read the new token.
                            LoginBean.Login l = u.Result;
                            App.saveUser(l.ENCODE, l.USERID, l.REALNAME, l.CATEGORY, l.ACCOUNT, l.MOBILE, l.DEPARTMENTID,
                                    l.DEPARTMENTNAME, l.ORGANIZEID, l.ORGANIZENAME, l.HEADICON, l.IMG_URL_BS, l.IMG_URL_CS, l.ISADDRESS, l.ISINFO);
                            // 关闭所有页面，重新进入启动页
                            ActivityUtils.finishAllActivities();
                            // Finishing every activity and starting the launcher rebuilds all
                            // screens, including this one, with the new role's visibility and
                            // data.
                            ActivityUtils.startLauncherActivity();
                            T.show("切换成功");
                        } else {
                            T.show(R.string.server_error);
                        }
                    }
                });
    }

    // 退出登录
    private void showExitDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定退出当前登录的账号吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkTraceService();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    // 检查轨迹服务状态
    private void checkTraceService() {
        // When offline and the trace service is running, the logout is refused so the service is
        // not left running under a session that is gone; with no service running, App.exit
        // proceeds without the network.
        if (!NetworkUtils.isConnected()) {
            if (App.isServiceRunning()) {
                T.show(R.string.no_network);
            } else {
                App.exit(getActivity());
            }
            return;
        }

        // With the service running, a progress dialog is shown and the trace is stopped with the
        // LoginOut end type. The exit is then left to exitToServer, which runs when a LoginOut
        // StopTraceEvent is posted on the bus.
        if (App.isServiceRunning()) {
            UiUtils.showDialog(getActivity(), "正在退出");
            App.stopTrace(TranceEndType.LoginOut);
        } else {
            // With no service to stop, the same handler is called directly with a LoginOut event,
            // so both paths end in App.silentExit.
            exitToServer(new StopTraceEvent(TranceEndType.LoginOut));
        }
    }

    /**
     * Delivered on the main thread, and it also receives direct calls from checkTraceService.
     * Events of any other end type are ignored so that stopping a trace for other reasons does not
     * log the user out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitToServer(final StopTraceEvent event) {
        if (event.getType() != TranceEndType.LoginOut) return;
        App.silentExit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the view references so that later callbacks see null and skip UI
        // work.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows the fragment rather than its view, so a LoginOut event can still be
        // handled while the view is destroyed; the check avoids registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered; this keeps the bus from holding a destroyed fragment and
        // delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
