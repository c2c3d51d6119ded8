/*
 * Shows a paged, filterable list of transport orders under three status tabs, and starts the order
 * actions (check-in, binding a car, photos, freight, route, QR code, starting and signing a
 * transport) from each row. A pull-to-refresh or tab change goes through onRefresh, and loading
 * more goes through onLoadMore; both end in getDataFromServer, which builds a query from the
 * current tab, the drawer filters and the selected type chip, then appends the returned rows to
 * the shared data list. Row taps first store the chosen order in App.order, which the later
 * callbacks read. EventBus events and activity results move the list to a given tab and reload it.
 * Tab switches wait until no refresh is running.
 */
package com.fenrerix.wf_wood.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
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
import com.fenrerix.wf_wood.activity.home.DispatchActivity;
import com.fenrerix.wf_wood.activity.mine.CarStatisticDetailActivity;
import com.fenrerix.wf_wood.activity.order.BindCarActivity;
import com.fenrerix.wf_wood.activity.order.BindCarDetailActivity;
import com.fenrerix.wf_wood.activity.order.CheckInActivity;
import com.fenrerix.wf_wood.activity.order.CheckInDetailActivity;
import com.fenrerix.wf_wood.activity.order.FactoryRouteActivity;
import com.fenrerix.wf_wood.activity.order.FakuanActivity;
import com.fenrerix.wf_wood.activity.order.OrderDetailActivity;
import com.fenrerix.wf_wood.activity.order.OrderLoadPhotoActivity;
import com.fenrerix.wf_wood.activity.order.PayListActivity;
import com.fenrerix.wf_wood.activity.order.TranWeighActivity;
import com.fenrerix.wf_wood.activity.order.UnOrderLoadPhotoActivity;
import com.fenrerix.wf_wood.activity.order.YFInfoActivity;
import com.fenrerix.wf_wood.activity.order.YFInputActivity;
import com.fenrerix.wf_wood.adapter.CarStatisticDetailAdapter;
import com.fenrerix.wf_wood.adapter.WeighDrawerAdapter;
import com.fenrerix.wf_wood.adapter.OrderAdapter;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.bean.AppCommonEntity;
import com.fenrerix.wf_wood.bean.CheckInBean;
import com.fenrerix.wf_wood.bean.CheckTramUser;
import com.fenrerix.wf_wood.bean.DispatchAuthBean;
import com.fenrerix.wf_wood.bean.OrderBean;
import com.fenrerix.wf_wood.bean.RouteImageBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.global.AppUtil;
import com.fenrerix.wf_wood.global.XPopImageLoader;
import com.fenrerix.wf_wood.track.TrackHelpr;
import com.fenrerix.wf_wood.track.listener.AppLocationListener;
import com.fenrerix.wf_wood.track.model.StartTraceResult;
import com.fenrerix.wf_wood.track.model.StopTraceEvent;
import com.fenrerix.wf_wood.track.model.TraceStartType;
import com.fenrerix.wf_wood.track.model.TranceEndType;
import com.fenrerix.wf_wood.util.Config;
import com.fenrerix.wf_wood.util.EventEntity.AddTranEvent;
import com.fenrerix.wf_wood.util.EventEntity.SelectOrderTabEvent;
import com.fenrerix.wf_wood.util.L;
import com.fenrerix.wf_wood.util.LocationUtil;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.util.YWUtil;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
import com.fenrerix.wf_wood.widget.AppDialog;
import com.fenrerix.wf_wood.widget.AppEntity;
import com.fenrerix.wf_wood.widget.HorizontalDividerItemDecoration;
import com.fenrerix.wf_wood.widget.ImageTitleViewerPopup;
import com.fenrerix.wf_wood.widget.ProgressTipDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运单管理
 */

public class OrderFragment extends BaseFragment implements OnTabSelectListener, OnItemClickListener, OnRefreshLoadMoreListener, OnItemChildClickListener {

    /**
     * Read from the arguments in onCreateView. It picks the visible toolbar, the first tab (0 when
     * true, 1 when false) and which adapter class backs the list.
     */
    private boolean isHomeFragment;
    /**
     * Sent as PK_SUPPLIER in every list query, but only when it is not blank.
     */
    private String supplierId;

    private Unbinder unbinder;
    @BindView(R.id.mOrderFragmentToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mOrderFragmentOtherToolbar)
    Toolbar mOtherToolbar;
    @BindView(R.id.mOrderFragmentTabLayout)
    CommonTabLayout mTabLayout;

    @BindView(R.id.mOrderRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mOrderRcy)
    RecyclerView rcy;
    @BindView(R.id.mOrderStatusView)
    AppMultipleStatusView mStatusView;

    /**
     * Backs the list adapter directly, so row positions from clicks index into it. A refresh
     * clears it and every successful page appends to it.
     */
    private List<OrderBean.Order> data = new ArrayList<>();
    /**
     * The next page to request. It goes back to 1 on refresh and advances only when the server
     * reports more pages than the one just returned.
     */
    private int pageIndex = 1;
    /**
     * The last tab whose load actually started. onTabSelect falls back to it when a refresh cannot
     * begin.
     */
    private int indicatorIndex = 0;
    /**
     * Built in initView as either OrderAdapter or CarStatisticDetailAdapter over data, depending
     * on isHomeFragment.
     */
    private OrderAdapter mAdapter;

    //抽屉
    @BindView(R.id.mOrderFragmentDrawerRootLayout)
    SmartRefreshLayout mDrawerRootLayout;
    @BindView(R.id.mOrderDrawerMaterialName)
    EditText mDrawerMaterialName;
    @BindView(R.id.mOrderDrawerCarsName)
    EditText mDrawerCarsName;
    @BindView(R.id.mOrderDrawerDriverName)
    EditText mDrawerDriverName;
    @BindView(R.id.mOrderDrawerOrderNo)
    EditText mDrawerOrderNo;
    @BindView(R.id.mOrderDrawerSendCustomer)
    EditText mDrawerSendCustomer;
    @BindView(R.id.mOrderDrawerReceivedCustomer)
    EditText mDrawerReceivedCustomer;
    @BindView(R.id.mOrderDrawerCYS)
    EditText mDrawerCYS;
    @BindView(R.id.mOrderDrawerConfrim)
    TextView mDrawerConfrim;
    @BindView(R.id.mOrderDrawerClear)
    TextView mDrawerClear;
    @BindView(R.id.mOrderDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.mWeighTotalLayout)
    LinearLayout mTotalLayout;
    @BindView(R.id.mWeighTotalCars)
    TextView mTotalCars;
    @BindView(R.id.mOrderDrawerTypeRcy)
    RecyclerView mDrawerTypeRcy;
    /**
     * Holds the type chips from getDrawerTypeData. The id of its checked entry is sent as
     * PCD_TYPE.
     */
    private WeighDrawerAdapter mDrawerTypeAdapter;

    /**
     * The home-screen variant: it shows the main toolbar, starts on tab 0 and has no supplier
     * filter.
     */
    public static OrderFragment newInstance() {
        return newInstance(true, null);
    }

    /**
     * The two values travel in the arguments bundle so that they survive re-creation. onCreateView
     * reads them back under the same keys.
     */
    public static OrderFragment newInstance(boolean isHomeFragment, String supplierId) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHomeFragment", isHomeFragment);
        bundle.putString("supplierId", supplierId);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, hence the check. Registration
        // lasts from onCreate to onDestroy, so events can arrive while no view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields to this view. The unbinder is kept so that
        // onDestroyView can release them.
        View mView = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, mView);
        Bundle bundle = getArguments();
        // The defaults (home mode, no supplier) match what the no-argument newInstance passes.
        isHomeFragment = bundle.getBoolean("isHomeFragment", true);
        supplierId = bundle.getString("supplierId", null);
        return mView;
    }

    /**
     * A newly added order moves the list to the first tab and reloads it, by reusing the
     * tab-switch handler. The priority only orders this subscriber against others on the same
     * event.
     */
    @Subscribe(priority = 90, threadMode = ThreadMode.MAIN)
    public void addTranOrder(AddTranEvent event) {
        showSpecificOrderFragmet(new SelectOrderTabEvent(0));
    }

    /**
     * Three cases. If the target tab differs and no refresh is active, it switches now and
     * refreshes. If the target tab differs and a refresh is busy, it polls until the refresh is
     * idle. If it is already on the target tab, it only refreshes. For example, a successful
     * sign-off posts target 2, so from tab 1 the list ends on tab 2 with fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSpecificOrderFragmet(SelectOrderTabEvent event) {
        int targetTabIndex = event.getTargetTabIndex();
        if (mTabLayout.getCurrentTab() != targetTabIndex) {
            if (mRefresh.getState() == RefreshState.None) {
                mTabLayout.setCurrentTab(targetTabIndex);
                // Kept in step by hand so that a later failed onTabSelect falls back to this tab,
                // not to the old one.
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
     * Checks the refresh state once per second on a background pool. The result is delivered in
     * onSuccess, which switches the tab when the layout reports no refresh in progress. Polling
     * keeps running until that happens.
     */
    private void startRefreshObserver(final int tabIndex) {
        ThreadUtils.executeByIoAtFixRate(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                L.show("doInBackground======" + Thread.currentThread().getName());
                return mRefresh.getState() == RefreshState.None;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    L.show("doInBackgroundonSuccess======" + Thread.currentThread().getName());
                    // Cancelling before switching stops later ticks from repeating the switch and
                    // the refresh.
                    ThreadUtils.cancel(this);
                    mTabLayout.setCurrentTab(tabIndex);
                    indicatorIndex = tabIndex;
                    mRefresh.autoRefresh();
                }
            }
        }, 1, TimeUnit.SECONDS);
    }

    @Override
    public void onTabSelect(int position) {
        L.show("onTabSelect..................." + position);
        // autoRefresh returns false when a refresh cannot start, for example while one is still
        // running. In that case the tab is reset to indicatorIndex, the last tab whose data load
        // actually started, whether the user or the code chose it.
        if (mRefresh.autoRefresh()) {
            //切换成功后再进行设置
            indicatorIndex = position;
            L.show("刷新成功--------------");
        } else {
            // The tab indicator has already moved, so it is set back below to match the data still
            // on screen.
            T.show("请等待刷新完成");
            mTabLayout.setCurrentTab(indicatorIndex);
            L.show("刷新未成功--------------");
        }
    }

    @Override
    public void onTabReselect(int position) {
        L.show("onTabReselect..................." + position);
    }

    /**
     * Nothing to load here: initView and onResume trigger the first load through autoRefresh.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list, so changes made in the detail or action screens show up
        // on return.
        mRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied before the request, so the refreshed result never mixes with old
        // rows. The no-more-data flag is reset so that paging works again.
        data.clear();
        mAdapter.notifyDataSetChanged();
        mRefresh.resetNoMoreData();
        pageIndex = 1;
        if (!NetworkUtils.isConnected()) {
            // Offline, the refresh ends at once with the no-network view, and no request is sent.
            mStatusView.showNoNetwork();
            mRefresh.finishRefresh();
            return;
        }
        mStatusView.showLoading();
        // A loadFlag of 0 marks a refresh and 1 marks a load-more. The callbacks use it to pick
        // which finish call and which status view apply.
        getDataFromServer(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Offline, load-more keeps the current rows and only marks the load as failed.
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishLoadMore(false);
            return;
        }
        getDataFromServer(1);
    }

    /**
     * Reads all drawer fields at request time, so a search only needs to trigger a refresh.
     * Filters that are blank, or only whitespace, are left out of queryJson entirely. The page
     * number comes from pageIndex and the page size is fixed at 30.
     */
    private void getDataFromServer(final int loadFlag) {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        String driversName = UiUtils.getText(mDrawerDriverName);
        String carsName = UiUtils.getText(mDrawerCarsName);
        String materialName = UiUtils.getText(mDrawerMaterialName);
        String billNo = UiUtils.getText(mDrawerOrderNo);
        String sendCompany = UiUtils.getText(mDrawerSendCustomer);
        String receivedCompany = UiUtils.getText(mDrawerReceivedCustomer);
        String yfCompany = UiUtils.getText(mDrawerCYS);
        Map<String, Object> map = new HashMap<>();
        // The server status is the tab index itself: 0, 1 or 2 in the order the tabs are added in
        // initView.
        map.put("TRANSPORTSTATUS", mTabLayout.getCurrentTab());
        // The id of the checked chip from getDrawerTypeData. It is always sent, even for the first
        // chip.
        map.put("PCD_TYPE", mDrawerTypeAdapter.getCheck().id);
        if (!StringUtils.isTrimEmpty(supplierId)) {
            map.put("PK_SUPPLIER", supplierId);
        }
        if (!StringUtils.isTrimEmpty(carsName)) {
            map.put("CARSNAME", carsName);
        }
        if (!StringUtils.isTrimEmpty(driversName)) {
            map.put("DRIVERSNAME", driversName);
        }
        if (!StringUtils.isTrimEmpty(billNo)) {
            map.put("BILLNO", billNo);
        }
        if (!StringUtils.isTrimEmpty(materialName)) {
            map.put("MATERIALNAME", materialName);
        }
        if (!StringUtils.isTrimEmpty(sendCompany)) {
            map.put("SENDORGNAME", sendCompany);
        }
        if (!StringUtils.isTrimEmpty(receivedCompany)) {
            map.put("SUPPLIERNAME", receivedCompany);
        }
        if (!StringUtils.isTrimEmpty(yfCompany)) {
            map.put("TRAFFICCOMPANYNAME", yfCompany);
        }
        L.show("queryJson = " + GsonUtils.toJson(map));
        // The filters travel as one JSON string in queryJson, and page and rows are separate
        // parameters.
        OkGo.<String>get(Api.SERVER_IP + Api.getOrderList)
                .params("queryJson", GsonUtils.toJson(map))
                .params("page", pageIndex)
                .params("rows", 30)
                .execute(new AppCallback(getActivity(), null) {
                    @Override
                    public void onSuccessCallback(String s) {
                        // The view is gone when the screen was left before the answer came.
                        if (mRefresh == null) {
                            return;
                        }
                        OrderBean mOrderBean = new Gson().fromJson(s, OrderBean.class);

                        // records is the total count for the query, not the size of this page. The
                        // count bar is hidden when that total is zero.
                        mTotalLayout.setVisibility(mOrderBean.records > 0 ? View.VISIBLE : View.GONE);
                        mTotalCars.setText("总车数：" + mOrderBean.records + " 车");

                        List<OrderBean.Order> rows = mOrderBean.rows;
                        // An empty page on a refresh shows the empty view. On a load-more it only
                        // stops further paging, and the rows already shown stay.
                        if (CollectionUtils.isEmpty(rows)) {
                            if (loadFlag == 0) {
                                mRefresh.finishRefreshWithNoMoreData();
                                mStatusView.showEmpty();
                            } else {
                                mRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            mStatusView.showContent();
                            data.addAll(rows);
                            mAdapter.notifyDataSetChanged();
                            if (loadFlag == 0) {
                                mRefresh.finishRefresh();
                            } else {
                                mRefresh.finishLoadMore();
                            }
                        }
                        // Paging ends once the returned page reaches the total page count. For
                        // example, with total 3, the reply to page 1 moves pageIndex to 2, and the
                        // reply to page 3 sets no more data. This runs after empty pages too.
                        if (mOrderBean.page >= mOrderBean.total) {
                            mRefresh.setNoMoreData(true);
                        } else {
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onSuccessErrCallback(String result) {
                        super.onSuccessErrCallback(result);
                        if (mRefresh == null) {
                            return;
                        }
                        if (loadFlag == 0) {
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
                        if (loadFlag == 0) {
                            mRefresh.finishRefresh(false);
                            mStatusView.showError();
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * The two search buttons open the filter drawer, and the confirm and clear buttons inside it
     * act on the filters. Dispatch checks permission first, and the back button closes the host
     * only in the statistics screen.
     */
    @OnClick({R.id.mOrderFragmentSearch, R.id.mOrderFragmentSearch2, R.id.mOrderFragmentBackBtn, R.id.mOrderDrawerConfrim,
            R.id.mOrderDrawerClear, R.id.mOrderFragmentDispatch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mOrderFragmentSearch:
            case R.id.mOrderFragmentSearch2:
                // Gravity.END matches the gravity given to the drawer panel in initView.
                if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.mOrderDrawerConfrim:
                search();
                break;
            case R.id.mOrderDrawerClear:
                clear();
                break;
            case R.id.mOrderFragmentDispatch:
                checkAuthForServer();
                break;
            case R.id.mOrderFragmentBackBtn:
                // In the home host the back button does nothing, because finishActivity acts only
                // inside CarStatisticDetailActivity.
                finishActivity();
                break;
        }
    }

    /**
     * Asks the server whether dispatching is allowed. An operFlag of "1" opens the dispatch
     * screen. Any other flag shows the server's message, and a missing Result shows a generic
     * notice.
     */
    private void checkAuthForServer() {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        OkGo.<String>get(Api.SERVER_IP + "/common/assignplan/GetIsOperation")
                .execute(new AppCallback(getActivity(), "正在查询") {
                    @Override
                    public void onSuccessCallback(String result) {
                        DispatchAuthBean bean = GsonUtils.fromJson(result, DispatchAuthBean.class);
                        DispatchAuthBean.ResultBean resultBean = bean.Result;
                        if (resultBean != null) {
                            if ("1".equals(resultBean.operFlag)) {
                                showDispatchDialog();
                            } else {
                                T.showLong(resultBean.msg);
                            }
                        } else {
                            T.showLong("未查询到相关信息");
                        }
                    }
                });
    }

    /**
     * Started for a result with request_add_tran. onActivityResult returns to tab 0 and reloads
     * when the dispatch screen ends with RESULT_OK.
     */
    private void showDispatchDialog() {
        Intent intent = new Intent(getActivity(), DispatchActivity.class);
        ActivityUtils.startActivityForResult(this, intent, request_add_tran);
    }

    /**
     * Resets every filter field and checks the first type chip, but does not reload. The cleared
     * filters apply at the next refresh or search.
     */
    private void clear() {
        mDrawerMaterialName.setText(null);
        mDrawerCarsName.setText(null);
        mDrawerDriverName.setText(null);
        mDrawerOrderNo.setText(null);
        mDrawerSendCustomer.setText(null);
        mDrawerReceivedCustomer.setText(null);
        mDrawerCYS.setText(null);

        mDrawerTypeAdapter.setCheck(0);
    }

    /**
     * Closing the drawer and calling autoRefresh leads to onRefresh, which starts again from page
     * 1 with the filters as currently entered.
     */
    private void search() {
        //点击搜索 重新请求数据
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        mDrawerLayout.closeDrawer(Gravity.END);
        mRefresh.autoRefresh();
    }

    /**
     * Only the statistics-detail host is finished from here. Any other host activity ignores the
     * back button.
     */
    private void finishActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof CarStatisticDetailActivity) {
            ActivityUtils.finishActivity(activity, true);
        }
    }

    /**
     * The tapped order is stored in App.order before any action. Handlers that run later, such as
     * signOrder, restoreTrackService and the start-transport dialogs, read the order from there
     * instead of from a position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        App.order = data.get(position);
        handleItemChildClick(view, position);
    }

    private void handleItemChildClick(View view, int position) {
        // When the user is not authorized, the action is dropped, although App.order has already
        // been updated by the caller.
        if (!YWUtil.isUserAuth()) return;
        switch (view.getId()) {
            case R.id.mItemOrderSignIn://去签到
                checkLocationPermission(position);
                break;
            case R.id.mItemOrderBindCar://绑定司机
                bindCar(position);
                break;
            case R.id.mItemOrderYFInput://运费上传
                Intent yfInputIntent = new Intent(getActivity(), YFInputActivity.class);
                yfInputIntent.putExtra("code", App.order.BILLNO);
                yfInputIntent.putExtra("type", data.get(position).PCD_TYPE);
                ActivityUtils.startActivity(yfInputIntent);
                break;
            case R.id.mItemOrderSendLoad://装货地拍照和上传签收单
            case R.id.mItemOrderReceivedLoad:
                // On the completed tab, the loading-photo screen opens only when ZFFLAG is "1".
                // Otherwise a toast says no loading photo was taken.
                if (mTabLayout.getCurrentTab() == 2
                        && !"1".equals(App.order.ZFFLAG)) {
                    T.show("该运单未装货拍照");
                    return;
                }
                Intent loadIntent = new Intent(getActivity(), OrderLoadPhotoActivity.class);
                loadIntent.putExtra("code", App.order.BILLNO);
                loadIntent.putExtra("address", App.order.SENDADDRESS);
                loadIntent.putExtra("type", App.order.PCD_TYPE);
                loadIntent.putExtra("flag", App.order.ZFFLAG);
                ActivityUtils.startActivity(loadIntent);
                break;
            case R.id.mItemOrderUnload://卸货地拍照和上传签收单
                // Same rule as for the loading photo, but checked against XFFLAG for the unloading
                // side.
                if (mTabLayout.getCurrentTab() == 2
                        && !"1".equals(App.order.XFFLAG)) {
                    T.show("该运单未卸货拍照");
                    return;
                }
                Intent unloadIntent = new Intent(getActivity(), UnOrderLoadPhotoActivity.class);
                unloadIntent.putExtra("code", App.order.BILLNO);
                unloadIntent.putExtra("address", App.order.RECEIVEADDRESS);
                unloadIntent.putExtra("type", App.order.PCD_TYPE);
                unloadIntent.putExtra("flag", App.order.XFFLAG);
                ActivityUtils.startActivity(unloadIntent);
                break;
            case R.id.mItemOrderYFInfo://查看运费反馈
                Intent yfInfoIntent = new Intent(getActivity(), YFInfoActivity.class);
                yfInfoIntent.putExtra("code", App.order.BILLNO);
                yfInfoIntent.putExtra("type", data.get(position).PCD_TYPE);
                ActivityUtils.startActivity(yfInfoIntent);
                break;
            case R.id.mItemOrderWeighBill://查询上报过重量和过磅单的磅单
                Intent weighBillIntent = new Intent(getActivity(), TranWeighActivity.class);
                weighBillIntent.putExtra("code", App.order.BILLNO);
                ActivityUtils.startActivity(weighBillIntent);
                break;
            case R.id.mItemOrderQRCode://展示二维码
                // The code image inside the tapped child serves as the source view for the
                // viewer's opening animation.
                showQRCode(view.findViewById(R.id.mItemOrderQRCodeImg), position);
                break;
            case R.id.mItemOrderInfoStart://开启运输任务
                startTranPrep();
                break;
            case R.id.mItemOrderSign://签收/结束运输任务
                signPrep();
                break;
            case R.id.mItemOrderYiQing://疫情录入
                getCheckInPermission(position);
                break;
            case R.id.mItemOrderRouteImage://查看路线 图片和地图
                // When the factory-map option is on, the user chooses between images and the map
                // route. Otherwise the route images load directly.
                if (Config.tranFactoryMap()) {
                    showRouterDialog(position);
                } else {
                    getRouteDataFromServer(position);
                }
                break;
            case R.id.mItemOrderFakuan://罚款
                Intent fakuanIntent = new Intent(getActivity(), FakuanActivity.class);
                fakuanIntent.putExtra("data", data.get(position));
                ActivityUtils.startActivity(fakuanIntent);
                break;
            case R.id.mItemOrderPay://支付
                Intent payIntent = new Intent(getActivity(), PayListActivity.class);
                payIntent.putExtra("code", App.order.BILLNO);
                payIntent.putExtra("type", data.get(position).PCD_TYPE);
                payIntent.putExtra("car", data.get(position).CARSNAME);
                ActivityUtils.startActivity(payIntent);
                break;
        }
    }

    /**
     * Request codes matched in onActivityResult. A RESULT_OK for the first jumps to tab 0, and for
     * the second to tab 2.
     */
    private final int request_add_tran = 2000;//下发运单
    private final int request_close_tran = 1200;//结束运单

    /**
     * On the pending tab the server decides between the bind screen and the detail screen. On the
     * other tabs the binding detail screen opens directly with the row.
     */
    private void bindCar(final int position) {
        if (mTabLayout.getCurrentTab() == 0) {
            //先去检查一下有没有绑车和司机，然后再跳转
            checkTramUser(position);
        } else {
            Intent intent = new Intent(getActivity(), BindCarDetailActivity.class);
            intent.putExtra("data", data.get(position));
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * An operFlag of "1" opens the bind screen with the driver fields from the server, but only
     * when both are non-blank; otherwise it reports a service error. Any other answer shows the
     * server message, if there is one, and opens the binding detail screen.
     */
    private void checkTramUser(final int position) {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        OkGo.<String>get(Api.SERVER_IP + "/common/assignplan/GetIsBindDianche")
                .params("keyValue", data.get(position).BILLNO)
                .execute(new AppCallback(getActivity(), "正在查询") {
                    @Override
                    public void onSuccessCallback(String s) {
                        CheckTramUser checkTramUser = GsonUtils.fromJson(s, CheckTramUser.class);
                        if (checkTramUser.Result != null
                                && "1".equals(checkTramUser.Result.operFlag)) {
                            if (StringUtils.isTrimEmpty(checkTramUser.Result.DC_VNAME)
                                    || StringUtils.isTrimEmpty(checkTramUser.Result.DC_PK_DRIVERS)) {
                                T.showLong("接口服务异常，未获取到司机信息");
                                return;
                            }
                            Intent intent = new Intent(getActivity(), BindCarActivity.class);
                            intent.putExtra("data", (Serializable) data.get(position));
                            intent.putExtra("DC_VNAME", checkTramUser.Result.DC_VNAME);
                            intent.putExtra("DC_PK_DRIVERS", checkTramUser.Result.DC_PK_DRIVERS);
                            ActivityUtils.startActivity(intent);
                        } else {
                            if (checkTramUser.Result != null) {
                                T.showLong(checkTramUser.Result.msg);
                            }
                            Intent intent = new Intent(getActivity(), BindCarDetailActivity.class);
                            intent.putExtra("data", (Serializable) data.get(position));
                            ActivityUtils.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * On the pending tab, and for a driver, it defers to the server check in getCheckInPermission.
     * Otherwise the check-in detail opens only when the row has at least one factory registration
     * (FAC_COUNT > 0).
     */
    @Deprecated
    private void checkInFactory(final int position) {
        if (mTabLayout.getCurrentTab() == 0 && YWUtil.isDriver()) {
            getCheckInPermission(position);
        } else {
            //登记过司机可进入
            if (data.get(position).FAC_COUNT > 0) {
                Intent intent = new Intent(getActivity(), CheckInDetailActivity.class);
                intent.putExtra("data", data.get(position));
                ActivityUtils.startActivity(intent);
            } else {
                T.showLong("司机未登记");
            }
        }
    }

    /**
     * Asks the server whether this order may register at the factory. An operFlag of "1" opens the
     * entry screen; any other flag opens the detail screen. Both receive the server prompt and the
     * same row fields. A missing Result shows a notice and opens nothing.
     */
    private void getCheckInPermission(final int position) {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        OkGo.<String>get(Api.SERVER_IP + "/sd/factory_registration/GetIsFacRegistra")
                .params("keyValue", data.get(position).BILLNO)
                .execute(new AppCallback(getActivity(), "正在查询") {
                    @Override
                    public void onSuccessCallback(String s) {
                        CheckInBean checkInBean = GsonUtils.fromJson(s, CheckInBean.class);
                        CheckInBean.ResultBean resultBean = checkInBean.Result;
                        if (resultBean == null) {
                            T.showLong("未获取到相关数据");
                            return;
                        }
                        OrderBean.Order order = data.get(position);
                        if ("1".equals(resultBean.operFlag)) {//可以登记
                            Intent intent = new Intent(getActivity(), CheckInActivity.class);
                            intent.putExtra("prompt", resultBean.prompt);
                            intent.putExtra("BILLNO", order.BILLNO);
                            intent.putExtra("DRIVERSNAME", order.DRIVERSNAME);
                            intent.putExtra("CARSNAME", order.CARSNAME);
                            intent.putExtra("PCD_TYPE", order.PCD_TYPE);
                            intent.putExtra("FAC_COUNT", order.FAC_COUNT);
                            ActivityUtils.startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), CheckInDetailActivity.class);
                            intent.putExtra("prompt", resultBean.prompt);
                            intent.putExtra("BILLNO", order.BILLNO);
                            intent.putExtra("DRIVERSNAME", order.DRIVERSNAME);
                            intent.putExtra("CARSNAME", order.CARSNAME);
                            intent.putExtra("PCD_TYPE", order.PCD_TYPE);
                            intent.putExtra("FAC_COUNT", order.FAC_COUNT);
                            ActivityUtils.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Shows the order's QR code in a full-screen viewer, animated from the tapped image. Saving is
     * turned off.
     */
    private void showQRCode(ImageView imageView, int position) {
        byte[] bytes = getQRCodeBytes(position);
        new XPopup.Builder(getActivity())
                .asImageViewer(imageView, bytes, new XPopImageLoader())
                .isShowSaveButton(false)
                .show();
    }

    /**
     * Encodes "EOS" plus the bill number as a 500-pixel code and draws it at offset 170 on a white
     * bitmap that is 340 pixels larger in each direction. A 500 by 500 code therefore sits centred
     * in 840 by 840, with a blank margin on every side.
     */
    private byte[] getQRCodeBytes(int position) {
        Bitmap bitmap = CodeUtils.createQRCode("EOS" + data.get(position).BILLNO, 500);
        Bitmap finalBitmap = Bitmap.createBitmap(bitmap.getWidth() + 340, bitmap.getHeight() + 340, bitmap.getConfig());
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 170, 170, paint);
        // The image is encoded to bytes before both bitmaps are recycled, so the viewer depends
        // only on the byte array.
        byte[] bytes = ConvertUtils.bitmap2Bytes(finalBitmap);
        bitmap.recycle();
        finalBitmap.recycle();
        return bytes;
    }

    /**
     * Index 0 leads to the route images fetched from the server; index 1 opens the map route
     * screen.
     */
    private String[] mRouterType = new String[]{"查看示意图", "查看地图路线"};
    private BasePopupView mRouterDialog;

    private void showRouterDialog(final int position) {
        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        mRouterDialog = new XPopup.Builder(getContext()).asCenterList("请选择", mRouterType,
                (position1, text) -> {
                    if (position1 == 0) {//查看图片
                        getRouteDataFromServer(position);
                    } else {
                        Intent intent = new Intent(getActivity(), FactoryRouteActivity.class);
                        intent.putExtra("billNo", data.get(position).BILLNO);
                        intent.putExtra("PCD_TYPE", data.get(position).PCD_TYPE);
                        ActivityUtils.startActivity(intent);
                    }
                }).show();
    }

    /**
     * Asks for confirmation before ending the transport. With tracking enabled, the trace service
     * is stopped first and signing follows its stop event. Otherwise signing starts at once.
     */
    private void signPrep() {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定结束该运输任务吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Config.tranTrack()) {
                            checkTraceService();
                        } else {//直接签收
                            signOrder(new StopTraceEvent(TranceEndType.SignOrder));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A running trace service is stopped with the SignOrder end type, and signing is expected to
     * arrive through a StopTraceEvent. When the service is not running, an event of that type is
     * built here so that signOrder runs the same way.
     */
    private void checkTraceService() {
        if (App.isServiceRunning()) {
            UiUtils.showDialog(getActivity(), "停止运输");
            App.stopTrace(TranceEndType.SignOrder);
        } else {
            signOrder(new StopTraceEvent(TranceEndType.SignOrder));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signOrder(StopTraceEvent event) {
        TranceEndType type = event.getType();
        // Only stops caused by signing lead to the status update, so other trace stops pass
        // through this subscriber without effect.
        if (type != TranceEndType.SignOrder) {
            return;
        }
        // The bill number and type come from App.order, which the row tap set before the
        // confirmation dialog opened.
        OkGo.<String>post(Api.SERVER_IP + "/common/assignplan/UpdateStatus")
                .params("keyValue", App.order.BILLNO)
                .params("pc_type", App.order.PCD_TYPE)
                .params("status", 210)
                .execute(new AppCallback(getActivity(), "正在签收") {
                    @Override
                    public void onSuccessCallback(String s) {
                        T.show("签收成功");
                        // After signing, the list moves to the completed tab and reloads, or waits
                        // for a running refresh to finish first.
                        showSpecificOrderFragmet(new SelectOrderTabEvent(2));
                    }

                    @Override
                    public void onSuccessErrCallback(String result) {
                        super.onSuccessErrCallback(result);
                        // A failed sign-off may leave the trace service stopped, so
                        // restoreTrackService tries to bring it back.
                        restoreTrackService();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        restoreTrackService();
                    }
                });
    }

    /**
     * Restarts tracking only when the order had already started, meaning TRANSSTIME is non-empty,
     * and the network is up. It uses the SignFailRestart start type and the fields of App.order.
     */
    private void restoreTrackService() {
        //恢复可能关闭的运输service
        if (NetworkUtils.isConnected() && !TextUtils.isEmpty(App.order.TRANSSTIME)) {
            UiUtils.showDialog(getActivity(), "恢复运输");
            App.updateTrace(App.order.BILLNO, "",
                    App.order.DRIVERSNAME, App.order.CARSNAME, App.order.SENDADDRESS,
                    App.order.RECEIVEADDRESS, App.order.MATERIALNAME, TraceStartType.SignFailRestart);
        }
    }

    /**
     * Fetches the relative route image paths for the row's bill and type. An empty or missing list
     * shows a "no route data" notice instead of the viewer.
     */
    private void getRouteDataFromServer(final int position) {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        OkGo.<String>post(Api.SERVER_IP + "/ts/ts_navigation/QueryUrlByAsspId")
                .params("asspId", data.get(position).BILLNO)
                .params("asspType", data.get(position).PCD_TYPE)
                .execute(new AppCallback(getActivity(), "正在查询") {
                    @Override
                    public void onSuccessCallback(String s) {
                        RouteImageBean bean = GsonUtils.fromJson(s, RouteImageBean.class);
                        List<String> paths = bean.Result;
                        if (CollectionUtils.isEmpty(paths)) {
                            T.showLong("暂无路线数据");
                            return;
                        }
                        showRouteImages(position, paths);
                    }
                });
    }

    /**
     * Each relative path is joined to the image host. The title label depends on PCD_TYPE: "1" or
     * "2" marks a loading point and any other value an unloading point, with VDEF7 as the place
     * text in both cases.
     */
    private void showRouteImages(int position, List<String> imagePaths) {
        List<String> path = new ArrayList<>();
        for (String s : imagePaths) {
            path.add(Api.SERVER_IMG_IP + s);
        }
        OrderBean.Order order = data.get(position);
        String pcType = order.PCD_TYPE;
        String name;
        if ("1".equals(pcType) || "2".equals(pcType)) {
            name = "装货点：" + UiUtils.formatText(order.VDEF7);
        } else {
            name = "卸货点：" + UiUtils.formatText(order.VDEF7);
        }
        ImageTitleViewerPopup popup = new ImageTitleViewerPopup(getContext(), name);
        popup.setImageUrls(path);
        // The row's route image, if the adapter finds it, anchors the viewer's opening animation
        // at image index 0.
        ImageView srcImgView = (ImageView) mAdapter.getViewByPosition(position, R.id.mItemOrderRouteImageView);
        popup.setSrcView(srcImgView, 0);
        popup.setXPopupImageLoader(new XPopImageLoader());
        popup.isShowSaveButton(false);
        new XPopup.Builder(getContext()).asCustom(popup).show();
    }

    /**
     * Location access is needed before signing in, and 4002 is the request code for that
     * permission prompt. Only a granted result continues to signIn.
     */
    private void checkLocationPermission(final int position) {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        String[] permissions = new String[]{Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        performRequestPermissions(R.string.permission_location_tips, permissions, 4002, new SimplePermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                signIn(position);
            }
        });
    }

    /**
     * Takes a single location fix behind a progress dialog. Only a success sends the coordinates
     * on. Errors and exceptions just close the dialog, and nothing is sent.
     */
    private void signIn(final int position) {
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        final ProgressTipDialog dialog = new ProgressTipDialog(getActivity(), "获取位置");
        dialog.show();
        LocationUtil.locationSimple(new AppLocationListener() {
            @Override
            public void onLocationSuccess(BDLocation locationInfo, double latitude, double longitude, String address) {
                dialog.dismiss();
                signInforServer(latitude, longitude, position);
            }

            @Override
            public void onLocationError(int errorCode, String errorMsg) {
                dialog.dismiss();
            }

            @Override
            public void onLocationException() {
                dialog.dismiss();
            }
        });
    }

    //签到
    private void signInforServer(double latitude, double longitude, final int position) {
        // Reports the check-in for the row's bill with the fix just taken. Longitude is sent as
        // WLONG and latitude as WLATI.
        if (!NetworkUtils.isConnected()) {
            T.show(R.string.no_network);
            return;
        }
        OkGo.<String>post(Api.SERVER_IP + "/pd/sys_appointmen/UpdateStatus")
                .params("keyValue", data.get(position).BILLNO)
                .params("status", 20)
                .params("billFrom", 1)
                .params("WLONG", longitude)
                .params("WLATI", latitude)
                .execute(new AppCallback(getActivity(), null) {
                    @Override
                    public void onSuccessCallback(String s) {
                        T.show("签到成功");
                    }
                });
    }

    /**
     * With tracking on there are three cases. If the service is already running but the order has
     * no start time, only the state is reported. If both are present, a toast says it has already
     * started. If the service is not running, the trace start dialog opens. With tracking off, the
     * plain start dialog is used. Offline, nothing starts.
     */
    private void startTranPrep() {
        if (NetworkUtils.isConnected()) {
            if (Config.tranTrack()) {
                if (App.isServiceRunning()) {
                    if (StringUtils.isTrimEmpty(App.order.TRANSSTIME)) {
                        TrackHelpr.subStateToServer();
                    } else {
                        T.show("已开启");
                    }
                } else {
                    showStartTraceDialog();
                }
            } else {
                showStartDialog();
            }
        } else {
            T.show(R.string.no_network);
        }
    }

    /**
     * Used when tracking is disabled: confirming only reports the started state to the server, and
     * no trace service is launched.
     */
    private void showStartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否立即开启运输任务？");
        builder.setCancelable(false);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("立即开启", (dialog, which) -> {
            UiUtils.showDialog(getActivity(), "正在开启");
            TrackHelpr.subStateToServer();
        });
        builder.create().show();
    }

    /**
     * Confirming requires location to be enabled, otherwise the GPS dialog is shown. An order with
     * no start time begins a new trace (Start), and one that already has a start time is resumed
     * (Restart).
     */
    private void showStartTraceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否立即开启运输任务？");
        builder.setCancelable(false);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("立即开启", (dialog, which) -> {
            if (AppUtil.isOPenGPS()) {
                if (NetworkUtils.isConnected()) {
                    UiUtils.showDialog(getActivity(), "正在开启");
                    if (TextUtils.isEmpty(App.order.TRANSSTIME)) {//第一次开启
                        App.startTrace(App.order.BILLNO, "",
                                App.order.DRIVERSNAME, App.order.CARSNAME, App.order.SENDADDRESS,
                                App.order.RECEIVEADDRESS, App.order.MATERIALNAME, TraceStartType.Start);
                    } else {//重启
                        App.updateTrace(App.order.BILLNO, "",
                                App.order.DRIVERSNAME, App.order.CARSNAME, App.order.SENDADDRESS,
                                App.order.RECEIVEADDRESS, App.order.MATERIALNAME, TraceStartType.Restart);
                    }
                } else {
                    T.show(R.string.no_network);
                }
            } else {
                showGPSDialog();
            }
        });
        builder.create().show();
    }

    /**
     * Only failures are handled here. The user may force the start, which reports the state
     * through the failure path of the helper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartTraceResult(StartTraceResult result) {
        if (!result.isStart) {//操作失败
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("启动运输服务失败，是否强制开启？")
                    .setNegativeButton("稍后再说", null)
                    .setPositiveButton("强制开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            TrackHelpr.subStateToServerFail(getActivity());
                        }
                    })
                    .show();
        }
    }

    /**
     * Created lazily on first use and reused afterwards.
     */
    private AppDialog gpsDialog;

    /**
     * The confirm button opens the system location settings with request code 1001. When that
     * screen returns, onActivityResult reopens the start dialog, whatever the result code.
     */
    private void initGPSDialog() {
        gpsDialog = new AppDialog(getActivity(), v -> {
            gpsDialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            ActivityUtils.startActivityForResult(this, intent, 1001);
        });
        gpsDialog.setMessage("为了不影响您的正常使用，请打开GPS与网络定位开关。");
        gpsDialog.setOkButtonText("立即开启");
        gpsDialog.setCancleButtonText("稍后再说");
    }

    /**
     * The first call builds the dialog and then calls itself once, and that second call finds the
     * dialog and shows it.
     */
    private void showGPSDialog() {
        if (gpsDialog != null) {
            gpsDialog.show();
        } else {
            initGPSDialog();
            showGPSDialog();
        }
    }

    /**
     * Each request code is checked on its own. Code 1001 reopens the start dialog whatever the
     * outcome, while the two order codes act only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            showStartTraceDialog();
        }
        if (requestCode == request_add_tran && resultCode == Activity.RESULT_OK) {
            //调度下单成功
            showSpecificOrderFragmet(new SelectOrderTabEvent(0));
        }
        if (requestCode == request_close_tran && resultCode == Activity.RESULT_OK) {
            //关闭运单成功
            showSpecificOrderFragmet(new SelectOrderTabEvent(2));
        }
    }

    /**
     * Opens the order detail with the row's bill, type and car status, plus the current tab index,
     * after storing the row in App.order.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!YWUtil.isUserAuth()) return;
        App.order = data.get(position);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("code", data.get(position).BILLNO);
        intent.putExtra("type", data.get(position).PCD_TYPE);
        intent.putExtra("carStatus", data.get(position).CARSTATUSNAME);
        intent.putExtra("index", mTabLayout.getCurrentTab());
        ActivityUtils.startActivity(intent);
    }

    /**
     * Sets up the toolbars, the drawer, the three status tabs, the order list and the type chips.
     * The refresh listener is attached here, so the autoRefresh in onResume finds it ready.
     */
    @Override
    protected void initView() {
        L.show("OrderFragment initView-------");
        mToolbar.setVisibility(isHomeFragment ? View.VISIBLE : View.GONE);
        mOtherToolbar.setVisibility(isHomeFragment ? View.GONE : View.VISIBLE);

        DrawerLayout.LayoutParams drawerLayoutParams = (DrawerLayout.LayoutParams) mDrawerRootLayout.getLayoutParams();
        drawerLayoutParams.gravity = Gravity.END;
        // Integer arithmetic multiplies before dividing. For example, a 1080-pixel-wide screen
        // gives 3240 / 4 = 810 pixels.
        drawerLayoutParams.width = ScreenUtils.getScreenWidth() * 3 / 4;

        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The soft keyboard opened for a filter field would otherwise stay up after the
                // drawer closes.
                if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            }
        });

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The tab order fixes the status codes sent to the server: pending is 0, in transit is 1
        // and completed is 2.
        mTabEntities.add(new AppEntity("待运输"));

        mTabEntities.add(new AppEntity("运输中"));

        mTabEntities.add(new AppEntity("已完成"));
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(this);
        // Set before listeners fire, and indicatorIndex is copied from the tab actually chosen.
        mTabLayout.setCurrentTab(isHomeFragment ? 0 : 1);
        indicatorIndex = mTabLayout.getCurrentTab();

        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcy.setHasFixedSize(true);
        if (isHomeFragment) {
            mAdapter = new OrderAdapter(R.layout.item_order, data);
        } else {
            mAdapter = new CarStatisticDetailAdapter(R.layout.item_order, data);
        }
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).build());
        mRefresh.setOnRefreshLoadMoreListener(this);

        // The chips wrap in rows from the start edge, so they flow onto new lines when the drawer
        // is narrow.
        FlexboxLayoutManager mLayoutManager = new FlexboxLayoutManager(getActivity());
        //设置主轴排列方式
        mLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mLayoutManager.setFlexDirection(FlexDirection.ROW);
        mLayoutManager.setAlignItems(AlignItems.STRETCH);
        mLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mDrawerTypeRcy.setLayoutManager(mLayoutManager);
        mDrawerTypeAdapter = new WeighDrawerAdapter(R.layout.item_weigh_drawer_type, getDrawerTypeData());
        mDrawerTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking a chip only changes the selection. The filter takes effect at the next
                // refresh or search.
                mDrawerTypeAdapter.setCheck(position);
            }
        });
        mDrawerTypeRcy.setAdapter(mDrawerTypeAdapter);
    }

    /**
     * Three chips in order: the "all" option, then "0" and "1". Index 0 is what clear() checks
     * again. The local list shadows the data field only inside this method.
     */
    private List<AppCommonEntity> getDrawerTypeData() {
        List<AppCommonEntity> data = new ArrayList<>();
        data.add(new AppCommonEntity("全部", ""));
        data.add(new AppCommonEntity("集港", "0"));
        data.add(new AppCommonEntity("疏港", "1"));
        return data;
    }

    /**
     * Shows a small badge with the given text on the tab at position, with fixed text size and
     * padding.
     */
    @SuppressWarnings("unused")
    private void setCarNum(int position, String text) {
        MsgView msgView = mTabLayout.getMsgView(position);
        msgView.setText(text);
        msgView.setTextSize(13);
        msgView.setPadding(5, 5, 5, 5);
        msgView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views. The network callbacks check mRefresh for null
        // because a reply can arrive after this point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events are delivered after the fragment is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
