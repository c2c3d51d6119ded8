/*
 * Shows inbound transport orders in three status tabs, with paging, a right-side filter drawer and
 * per-row actions. Pull-to-refresh, tab changes, resume, search and EventBus events all go through
 * mRefresh.autoRefresh(), which calls onRefresh. onRefresh clears the list and calls
 * getDataFromServer, which sends the current tab index plus any drawer filters and appends the
 * returned page. A row tap or row action first stores the chosen order in App.inOrder, and the
 * sign, trailer-change and pay actions read the bill number from there. Results of started screens
 * return through onActivityResult, which may switch tabs or confirm a trailer change.
 */
package com.fenrerix.wf_wood.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.inorder.InCloseTranActivity;
import com.fenrerix.wf_wood.activity.inorder.InOrderDetailActivity;
import com.fenrerix.wf_wood.activity.inorder.TrailerActivity;
import com.fenrerix.wf_wood.activity.order.PayListActivity;
import com.fenrerix.wf_wood.adapter.InOrderAdapter;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.bean.InOrderBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.global.AppUtil;
import com.fenrerix.wf_wood.global.XPopImageLoader;
import com.fenrerix.wf_wood.track.TrackHelpr;
import com.fenrerix.wf_wood.track.model.StopTraceEvent;
import com.fenrerix.wf_wood.track.model.TranceEndType;
import com.fenrerix.wf_wood.util.EventEntity.AddDiaoBoEvent;
import com.fenrerix.wf_wood.util.EventEntity.SelectInOrderTabEvent;
import com.fenrerix.wf_wood.util.L;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
import com.fenrerix.wf_wood.widget.AppDialog;
import com.fenrerix.wf_wood.widget.AppEntity;
import com.fenrerix.wf_wood.widget.HorizontalDividerItemDecoration;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for tab selection, row clicks, row child clicks and
 * refresh/load-more, so all of those callbacks are methods of this class.
 */
public class InOrderFragment extends BaseChildFragment implements OnTabSelectListener, OnItemClickListener, OnRefreshLoadMoreListener, OnItemChildClickListener {

    /**
     * Request code for picking a trailer in TrailerActivity; onActivityResult matches on it to
     * show the trailer-change confirmation.
     */
    public static final int request_select_car = 1004;
    /**
     * Request code for InCloseTranActivity; an OK result from that screen jumps to the third tab.
     */
    private final int request_close_tran = 1200;
    @BindView(R.id.mOrderFragmentDrawerRootLayout)
    SmartRefreshLayout mDrawerRootLayout;
    @BindView(R.id.mOrderDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.mOrderFragmentTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.mOrderFragmentSearch)
    ImageView mSearch;
    @BindView(R.id.mOrderDrawerDriverName)
    EditText mDrawerDriverName;
    @BindView(R.id.mOrderDrawerCarsName)
    EditText mDrawerCarsName;
    @BindView(R.id.mOrderDrawerConfrim)
    TextView mDrawerConfrim;
    @BindView(R.id.mOrderDrawerClear)
    TextView mDrawerClear;
    @BindView(R.id.mOrderDrawerMaterialName)
    EditText mDrawerMaterialName;
    @BindView(R.id.mOrderDrawerOrderNo)
    EditText mDrawerOrderNo;
    @BindView(R.id.mOrderRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mOrderRcy)
    RecyclerView rcy;
    private Unbinder unbinder;
    private InOrderAdapter mAdapter;
    /**
     * Backing list handed to the adapter at construction. It is only cleared and appended in
     * place, followed by notifyDataSetChanged, so the adapter keeps seeing the same list.
     */
    private List<InOrderBean.Order> data = new ArrayList<>();
    /**
     * Next page number to request. onRefresh resets it to 1, and a successful response raises it
     * only while the returned page is below the returned total.
     */
    private int pageIndex = 1;
    /**
     * The dialogs are kept in fields so onPause can dismiss any that are still showing.
     */
    private AlertDialog mStartDialog;
    private AlertDialog mSignDialog;
    private AlertDialog mChangeTrailerDialog;

    @BindView(R.id.mOrderStatusView)
    AppMultipleStatusView mStatusView;
    private int indicatorIndex = 0;
    /**
     * Built lazily by initGPSDialog on the first showGPSDialog call, then reused.
     */
    private AppDialog gpsDialog;

    public static InOrderFragment newInstance() {
        return new InOrderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // onCreate from failing. Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_order_in, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Priority 90 makes this subscriber receive AddDiaoBoEvent before lower-priority main-thread
     * subscribers. It always moves the list to the first tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 90)
    public void addTranOrder(AddDiaoBoEvent event) {
        showSpecificOrderFragmet(new SelectInOrderTabEvent(0));
    }

    /**
     * When the target tab is already current, this only refreshes. Otherwise it switches at once
     * if no refresh is running. For example, index 2 arriving on tab 0 during a refresh is handed
     * to startRefreshObserver, which switches once the refresh ends. indicatorIndex is updated
     * together with the tab so onTabSelect's restore logic stays in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSpecificOrderFragmet(SelectInOrderTabEvent selectOutOrderEvent) {
        int targetTabIndex = selectOutOrderEvent.getTargetTabIndex();
        int currentTab = mTabLayout.getCurrentTab();
        if (currentTab != targetTabIndex) {
            // 未处于刷新状态时直接切换，否则等刷新结束后再切换
            if (mRefresh.getState() == RefreshState.None) {
                mTabLayout.setCurrentTab(targetTabIndex);
                indicatorIndex = targetTabIndex;
                mRefresh.autoRefresh();
            } else {
                startRefreshObserver(targetTabIndex);
            }
        } else {
            mRefresh.autoRefresh();
        }
    }

    /**
     * Polls the refresh state once per second on an IO thread. The first poll that finds the
     * layout idle switches to targetTabIndex, records it in indicatorIndex and starts a refresh.
     */
    private void startRefreshObserver(final int targetTabIndex) {
        /*
         * 使用线程池[定时循环执行],一定时间(秒)后循环"查看"刷新状态 [1.未刷新则跳出循环,切换tab view内容 2.继续循环]
         */
        ThreadUtils.executeByIoAtFixRate(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                L.show("doInBackground======" + Thread.currentThread().getName());
                return mRefresh.getState() == RefreshState.None;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    // 已经不处于刷新状态,切换tab view内容
                    L.show("doInBackgroundonSuccess======" + Thread.currentThread().getName());
                    // Cancelling before switching stops the fixed-rate task. Without it, every
                    // later idle poll would switch and refresh again each second.
                    ThreadUtils.cancel(this);
                    mTabLayout.setCurrentTab(targetTabIndex);
                    indicatorIndex = targetTabIndex;
                    mRefresh.autoRefresh();
                }
            }
        }, 1, TimeUnit.SECONDS);
    }

    @Override
    public void onTabSelect(int position) {
        L.show("onTabSelect..................." + position);
        // autoRefresh returns false when a refresh cannot start, for example while one is running.
        // In that case the tab strip is put back on the last accepted tab, so the highlighted tab
        // always matches the list contents. indicatorIndex holds that last accepted tab, also when
        // the code switched it.
        if (mRefresh.autoRefresh()) {
            indicatorIndex = position;
            L.show("刷新成功--------------");
        } else {
            mTabLayout.setCurrentTab(indicatorIndex);
            L.show("刷新未成功--------------");
        }

    }

    @Override
    public void onTabReselect(int position) {
        L.show("onTabReselect..................." + position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, including on return from the detail, pay or close
        // screens, the current tab is reloaded from page 1.
        mRefresh.autoRefresh();
    }

    @Override
    protected void initView() {

        // Places the filter panel on the end edge at three quarters of the screen width, e.g. 1080
        // px wide gives 810 px.
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) mDrawerRootLayout.getLayoutParams();
        layoutParams.gravity = GravityCompat.END;
        layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 4;
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                // Closing the drawer also hides a keyboard left open by the filter fields.
                if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            }
        });


        // The tab order fixes the TRANSPORTSTATUS sent to the server: position 0, 1 or 2 is passed
        // as is.
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(new AppEntity("待运输"));
        customTabEntities.add(new AppEntity("运输中"));
        customTabEntities.add(new AppEntity("已完成"));
        mTabLayout.setTabData(customTabEntities);
        mTabLayout.setOnTabSelectListener(this);


        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcy.setHasFixedSize(true);
        mAdapter = new InOrderAdapter(R.layout.item_order_in, data);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        rcy.setAdapter(mAdapter);

        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).build());


        // Both pull-down and pull-up gestures, as well as every autoRefresh call, come back to
        // onRefresh or onLoadMore here.
        mRefresh.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // The list is emptied before the network check, so stale rows disappear even when no
        // request is made. The no-more-data flag and pageIndex are reset so paging restarts at
        // page 1.
        data.clear();
        mAdapter.notifyDataSetChanged();
        mRefresh.resetNoMoreData();
        pageIndex = 1;
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            // The refresh must be finished here, or the layout would stay refreshing and later
            // autoRefresh calls and tab changes would be refused.
            mRefresh.finishRefresh();
            return;
        }
        mStatusView.showLoading();
        // Argument 0 tells getDataFromServer to finish a refresh rather than a load-more.
        getDataFromServer(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishLoadMore(false);
            return;
        }
        getDataFromServer(1);
    }

    /**
     * lastEndRefreshd selects which finish call runs: 0 finishes a refresh and may switch the
     * status view to empty or error, and any other value finishes a load-more and leaves the
     * status view alone.
     */
    private void getDataFromServer(int lastEndRefreshd) {

        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }

        // The cars-name box is sent as CARSNAME and the driver-name box as DRIVERSNAME. Boxes that
        // are empty or hold only whitespace are left out of the query entirely.
        String driver = UiUtils.getText(mDrawerCarsName);
        String car = UiUtils.getText(mDrawerDriverName);
        String matrial = UiUtils.getText(mDrawerMaterialName);
        String orderCode = UiUtils.getText(mDrawerOrderNo);

        Map<String, Object> queryParmas = new HashMap<>();
        queryParmas.put("TRANSPORTSTATUS", mTabLayout.getCurrentTab());
        if (!StringUtils.isTrimEmpty(driver)) {
            queryParmas.put("CARSNAME", driver);
        }
        if (!StringUtils.isTrimEmpty(car)) {
            queryParmas.put("DRIVERSNAME", car);
        }
        if (!StringUtils.isTrimEmpty(orderCode)) {
            queryParmas.put("BILLNO", orderCode);
        }
        if (!StringUtils.isTrimEmpty(matrial)) {
            queryParmas.put("MATERIALNAME", matrial);
        }


        // Filters go as one JSON string in queryJson. Results are sorted by creation time, newest
        // first, 30 rows per page.
        OkGo.<String>get(Api.SERVER_IP + Api.getInOrderList)
                .params("queryJson", GsonUtils.toJson(queryParmas))
                .params("sidx", "CREATIONTIME DESC")
                .params("page", pageIndex)
                .params("rows", 30)
                .execute(new AppCallback(getActivity(), null) {
                    @Override
                    public void onSuccessCallback(String data) {
                        // The view is gone when the screen was left before the answer came.
                        if (mRefresh == null) {
                            return;
                        }

                        InOrderBean inOrderBean = new Gson().fromJson(data, InOrderBean.class);
                        List<InOrderBean.Order> rows = inOrderBean.rows;
                        // An empty first page shows the empty view and blocks load-more. An empty
                        // later page only ends paging.
                        if (CollectionUtils.isEmpty(rows)) {
                            if (lastEndRefreshd == 0) {
                                mRefresh.finishRefreshWithNoMoreData();
                                mStatusView.showEmpty();
                            } else {
                                mRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {

                            mStatusView.showContent();
                            InOrderFragment.this.data.addAll(rows);
                            mAdapter.notifyDataSetChanged();
                            if (lastEndRefreshd == 0) {
                                mRefresh.finishRefresh();
                            } else {
                                mRefresh.finishLoadMore();
                            }
                        }
                        // Example: page 1 of total 3 moves pageIndex to 2. Page 3 of total 3 turns
                        // off load-more. This check runs for empty pages as well.
                        if (inOrderBean.page >= inOrderBean.total) {
                            mRefresh.setNoMoreData(true);
                        } else {
                            pageIndex++;
                        }

                    }

                    @Override
                    public void onSuccessErrCallback(String error) {
                        super.onSuccessErrCallback(error);
                        if (mRefresh == null) {
                            return;
                        }
                        if (lastEndRefreshd == 0) {
                            mRefresh.finishRefresh(false);
                            mStatusView.showError();
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (mRefresh == null) {
                            return;
                        }
                        if (lastEndRefreshd == 0) {
                            mRefresh.finishRefresh(false);
                            mStatusView.showError();
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    @OnClick({R.id.mOrderFragmentSearch, R.id.mOrderDrawerConfrim, R.id.mOrderDrawerClear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mOrderDrawerClear:
                clear();
                break;
            case R.id.mOrderDrawerConfrim:
                search();
                break;
            case R.id.mOrderFragmentSearch:
                if (!mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                    mDrawerLayout.openDrawer(GravityCompat.END);
                }
                break;
        }
    }

    @Override
    protected void onParentSearchBtnClick() {
        if (!mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * The drawer fields are read inside getDataFromServer, so the refresh started here picks up
     * whatever is typed at that moment.
     */
    private void search() {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        mDrawerLayout.closeDrawer(GravityCompat.END);
        mRefresh.autoRefresh();
    }

    /**
     * Clearing does not reload. The next refresh, from any source, simply sends no filters.
     */
    private void clear() {
        mDrawerMaterialName.setText(null);
        mDrawerCarsName.setText(null);
        mDrawerDriverName.setText(null);
        mDrawerOrderNo.setText(null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        App.inOrder = data.get(position);
        Intent intent = new Intent(getActivity(), InOrderDetailActivity.class);
        intent.putExtra("code", data.get(position).BILLNO);
        intent.putExtra("type", data.get(position).PCD_TYPE);
        intent.putExtra("index", mTabLayout.getCurrentTab());
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        checkPremissions(view, position);
    }

    private void checkPremissions(View view, int position) {
        // App.inOrder must be set before dispatch, because the sign, trailer and pay handlers read
        // the bill number from it rather than from position.
        App.inOrder = data.get(position);
        handleItemChildClick(view, position);
    }

    private void handleItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.mItemOrderInfoStart:
                startOrder();
                break;
            case R.id.mItemOrderInfoTrailer:
                selectTrailer();
                break;
            case R.id.mItemOrderQRCode:
                showQRCode(view.findViewById(R.id.mItemOrderQRCodeImg), position);
                break;
            case R.id.mItemOrderSign:
                signPrep();
                break;
            case R.id.mItemOrderClose:
                // The close screen's result is handled in onActivityResult under
                // request_close_tran.
                ActivityUtils.startActivityForResult(this, InCloseTranActivity.class, request_close_tran);
                break;
            case R.id.mItemOrderPay:
                Intent intent = new Intent(getActivity(), PayListActivity.class);
                intent.putExtra("code", App.inOrder.BILLNO);
                intent.putExtra("type", data.get(position).PCD_TYPE);
                intent.putExtra("car", data.get(position).CARSNAME);
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    /**
     * Opens a popup image viewer anchored on the row's QR image view, using the generated image
     * bytes, with saving turned off.
     */
    private void showQRCode(ImageView iv, int position) {
        byte[] qrCodeBytes = getQRCodeBytes(position);
        new XPopup.Builder(getActivity())
                .asImageViewer(iv, qrCodeBytes, new XPopImageLoader())
                .isShowSaveButton(false)
                .show();
    }

    /**
     * The code encodes the bill number with a fixed prefix. If the QR bitmap is 500x500, the
     * canvas is 840x840 and the code is drawn at offset 170, leaving a 170 px white border on
     * every side. Both bitmaps are recycled only after being converted to bytes.
     */
    private byte[] getQRCodeBytes(int position) {
        Bitmap mQrcode = CodeUtils.createQRCode("EOS" + data.get(position).BILLNO, 500);
        Bitmap bitmap = Bitmap.createBitmap(mQrcode.getWidth() + 340, mQrcode.getHeight() + 340, mQrcode.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        canvas.drawBitmap(mQrcode, 170, 170, paint);
        byte[] bytes = ConvertUtils.bitmap2Bytes(bitmap);
        mQrcode.recycle();
        bitmap.recycle();
        return bytes;
    }

    /**
     * Checks the network first, then asks for confirmation. On confirm it shows a loading dialog
     * and calls TrackHelpr.subInOrderStateToServer.
     */
    private void startOrder() {
        if (!NetworkUtils.isConnected()) {
            T.show("网络不可用");
            return;
        }
        new XPopup.Builder(getActivity()).asConfirm("提示", "确定立即开启运输吗？", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                UiUtils.showDialog(getActivity(), "正在开启");
                TrackHelpr.subInOrderStateToServer();
            }
        }).show();
    }

    private void selectTrailer() {
        Intent intent = new Intent(getActivity(), TrailerActivity.class);
        intent.putExtra("select", true);
        ActivityUtils.startActivityForResult(this, intent, request_select_car);
    }

    /**
     * Confirming calls signOrder directly with a SignOrder StopTraceEvent.
     */
    private void signPrep() {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        mSignDialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定立即签收吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signOrder(new StopTraceEvent(TranceEndType.SignOrder));

                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void checkTraceService() {
        if (App.isServiceRunning()) {
            UiUtils.showDialog(getActivity(), "停止运输");
            App.stopTrace(TranceEndType.SignOrder);
        } else {
            signOrder(new StopTraceEvent(TranceEndType.SignOrder));
        }
    }

    /**
     * Runs both from signPrep and from EventBus when a StopTraceEvent is posted. Events of any
     * other end type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signOrder(StopTraceEvent event) {

        if (event.getType() != TranceEndType.SignOrder) {
            return;
        }

        // The bill number comes from App.inOrder, set by the last row action, and is posted with
        // status 210.
        OkGo.<String>post(Api.SERVER_IP + Api.setTranOrderStatus)
                .params("keyValue", App.inOrder.BILLNO)
                .params("status", 210)
                .execute(new AppCallback(getActivity(), "正在签收") {
                    @Override
                    public void onSuccessCallback(String data) {
                        T.show("签收成功");
                        // After signing, the list moves to the third tab, or just refreshes if
                        // already there.
                        showSpecificOrderFragmet(new SelectInOrderTabEvent(2));
                    }
                });
    }

    private void startTranPrep() {
        //先验证网络可用性
        if (NetworkUtils.isConnected()) {
            if (App.isServiceRunning()) {
                if (StringUtils.isTrimEmpty(App.inOrder.TRANSSTIME)) {
                    UiUtils.showDialog(getActivity(), "正在开启");
                    TrackHelpr.subStateToServer();
                } else {
                    T.show("已开启");
                }

            } else {
                showStartTraceDialog();
            }
        } else {
            //网络不可用,退出.
            T.show(R.string.no_network);
        }

    }

    /**
     * Cannot be dismissed by tapping outside. When GPS is off, the confirm button opens the GPS
     * prompt instead. This dialog is shown again after returning from location settings.
     */
    private void showStartTraceDialog() {
        mStartDialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("请在装货完成后开启运输，不要忘记哦。")
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("立即开启", (dialog, which) -> {
                    if (AppUtil.isOPenGPS()) {
                        if (NetworkUtils.isConnected()) {
                            UiUtils.showDialog(getActivity(), "正在开启");
                        } else {
                            T.show("网络不可用");
                        }
                    } else {
                        showGPSDialog();
                    }

                }).show();
    }

    private void initGPSDialog() {
        // The confirm button dismisses the prompt and opens the system location settings with
        // request code 1001, which onActivityResult handles.
        gpsDialog = new AppDialog(getActivity(), view -> {
            gpsDialog.dismiss();
            ActivityUtils.startActivityForResult(InOrderFragment.this, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1001);
        });
        gpsDialog.setMessage("为了不影响您的正常使用，请打开GPS与网络定位开关。");
        gpsDialog.setOkButtonText("立即开启");
        gpsDialog.setCancleButtonText("稍后再说");
    }

    /**
     * On the first call the dialog is created and this method calls itself once, when the field is
     * no longer null.
     */
    private void showGPSDialog() {
        if (gpsDialog != null) {
            gpsDialog.show();
        } else {
            initGPSDialog();
            showGPSDialog();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from location settings, the start dialog is shown again only if an order has
        // been selected. The settings screen's result code is not checked.
        if (requestCode == 1001 && App.inOrder != null) {
            showStartTraceDialog();
        }

        if (requestCode == request_close_tran && resultCode == Activity.RESULT_OK) {
            showSpecificOrderFragmet(new SelectInOrderTabEvent(2));
        }

        // The picker returns the trailer's display name and id as extras. The name is only shown
        // in the confirmation, and the id is what is sent.
        if (requestCode == request_select_car && resultCode == Activity.RESULT_OK && App.inOrder != null) {
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            mChangeTrailerDialog = new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("确定设置挂车为【" + name + "】吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeTrailerToServer(id);
                        }
                    })
                    .show();
        }
    }

    /**
     * Binds the chosen trailer to App.inOrder's bill, then reloads the list so the row shows the
     * new trailer.
     */
    private void changeTrailerToServer(String id) {

        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }

        OkGo.<String>post(Api.SERVER_IP + Api.updateTrailerNum)
                .params("carsId", id)
                .params("keyValue", App.inOrder.BILLNO)
                .execute(new AppCallback(getActivity(), "正在绑定") {
                    @Override
                    public void onSuccessCallback(String data) {
                        T.show("绑定成功");
                        mRefresh.autoRefresh();
                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mStartDialog != null) {
            mStartDialog.dismiss();
        }
        if (mSignDialog != null) {
            mSignDialog.dismiss();
        }
        if (mChangeTrailerDialog != null) {
            mChangeTrailerDialog.dismiss();
        }
        if (gpsDialog != null) {
            gpsDialog.dismiss();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
