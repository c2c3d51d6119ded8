/*
 * Lets the user search plan records on a server and pick one to hand back to the calling screen.
 * The keyword field must hold at least 13 characters before any request is made, and the side
 * drawer adds optional filter fields and a type choice. onRefresh and onLoadMore both check the
 * network and the keyword, then call getDataFromServer. That method requests page pageIndex of 30
 * rows and appends the results to the shared data list behind mAdapter. Each refresh resets
 * pageIndex, data and the refresh layout's no-more-data flag together, and tapping a row finishes
 * the activity with that plan as its result.
 */
package com.fenrerix.wf_wood.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.WeighDrawerAdapter;
import com.fenrerix.wf_wood.adapter.SelectOrderAdapter;
import com.fenrerix.wf_wood.bean.AppCommonEntity;
import com.fenrerix.wf_wood.bean.HomePlanBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.widget.HorizontalDividerItemDecoration;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择订单
 */
public class SelectOrderActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {
    /**
     * Switches the result area between loading, empty, error, no-network and content states.
     */
    @BindView(R.id.mSelectOrderStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mSelectOrderRcy)
    RecyclerView rcy;
    @BindView(R.id.mSelectOrderRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Backing list shared by reference with mAdapter; it is cleared on refresh and appended on
     * each successful page, so every change must be followed by notifyDataSetChanged.
     */
    private List<HomePlanBean.Plan> data = new ArrayList<>();
    private SelectOrderAdapter mAdapter;
    /**
     * Next page number to request, starting at 1; reset to 1 on refresh and advanced only after a
     * successful response whose page is below its total.
     */
    private int pageIndex = 1;

    /**
     * Drawer content panel; initView pins it to the end edge at three quarters of the screen
     * width.
     */
    @BindView(R.id.mDrawerRootLayout)
    SmartRefreshLayout mDrawerRootLayout;
    @BindView(R.id.mSelectOrderDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.mSelectOrderDrawerRcy)
    RecyclerView mDrawerRcy;

    @BindView(R.id.mSelectOrderKeyword)
    EditText mKeyword;

    @BindView(R.id.mSelectOrderDrawerMaterialName)
    EditText mDrawerMaterialName;
    @BindView(R.id.mSelectOrderDrawerOrderNumber)
    EditText mDrawerOrderNumber;
    @BindView(R.id.mSelectOrderDrawerPlanNumber)
    EditText mDrawerPlanNumber;
    @BindView(R.id.mSelectOrderDrawerSendCustomer)
    EditText mDrawerSendCustomer;
    @BindView(R.id.mSelectOrderDrawerReceivedCustomer)
    EditText mDrawerReceivedCustomer;
    @BindView(R.id.mSelectOrderDrawerCYS)
    EditText mDrawerCYS;
    /**
     * Holds the type choices from getDrawerTypeData; the checked entry's id becomes the PCD_TYPE
     * filter.
     */
    private WeighDrawerAdapter mDrawerTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_order);
        // Views must be bound before initView touches them, and initView must run before
        // autoRefresh because onRefresh uses mAdapter and the listener that initView installs.
        ButterKnife.bind(this);
        initView();
        // Starts the refresh animation, which calls onRefresh; with an empty keyword the first
        // screen shows the 13-character prompt rather than results.
        mRefresh.autoRefresh();
        KeyboardUtils.showSoftInput();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Old rows are dropped before the network check, so a refresh without network leaves an
        // empty list under the no-network view.
        data.clear();
        mAdapter.notifyDataSetChanged();
        mRefresh.resetNoMoreData();
        // A refresh always restarts from the first page, and resetNoMoreData lets load-more work
        // again after an earlier last page.
        pageIndex = 1;
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishRefresh();
            return;
        }
        String text = UiUtils.getText(mKeyword);
        // Both rules apply to the text UiUtils.getText returns: a blank keyword is rejected, a
        // 12-character keyword is rejected, and a 13-character one is sent.
        if (StringUtils.isTrimEmpty(text) || text.length() < 13) {
            T.showLong("请输入至少13位订单号查询");
            mStatusView.showEmpty("请输入至少13位订单号查询");
            mRefresh.finishRefresh();
        } else {
            mStatusView.showLoading();
            // Flag 0 marks a refresh, so the callbacks finish the refresh rather than a load-more.
            getDataFromServer(0);
        }
    }

    /**
     * Runs the same checks as onRefresh but keeps data and pageIndex, so the next page is
     * appended; finishLoadMore(false) reports the failure to the layout.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishLoadMore(false);
            return;
        }
        String text = UiUtils.getText(mKeyword);
        if (StringUtils.isTrimEmpty(text) || text.length() < 13) {
            T.showLong("请输入至少13位订单号查询");
            mStatusView.showEmpty("请输入至少13位订单号查询");
            mRefresh.finishLoadMore(false);
        } else {
            getDataFromServer(1);
        }
    }

    /**
     * Builds the query and requests one page; loadFlag 0 means refresh and any other value means
     * load-more, which decides which finish call the layout receives.
     */
    private void getDataFromServer(final int loadFlag) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // All filters travel as one JSON string in queryJson; empty text fields are still
        // included, and only the type id is skipped when it is blank.
        Map<String, String> param = new HashMap<>();
        param.put("MATERIALNAME", UiUtils.getText(mDrawerMaterialName));
        param.put("VBILLCODE", UiUtils.getText(mKeyword));
        param.put("BILLNO", UiUtils.getText(mDrawerPlanNumber));
        param.put("SENDORGNAME", UiUtils.getText(mDrawerSendCustomer));
        param.put("SUPPLIERNAME", UiUtils.getText(mDrawerReceivedCustomer));
        param.put("TRAFFICCOMPANYNAME", UiUtils.getText(mDrawerCYS));
        // The first type entry has an empty id, so choosing it omits PCD_TYPE.
        String id = mDrawerTypeAdapter.getCheck().id;
        if (!StringUtils.isTrimEmpty(id)) {
            param.put("PCD_TYPE", id);
        }
        OkGo.<String>get(Api.SERVER_IP + "/common/assignplan/selectAssignplan_plan_all_list")
                .params("queryJson", GsonUtils.toJson(param))
                .params("page", pageIndex)
                .params("rows", 30)
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String s) {
                        HomePlanBean bean = GsonUtils.fromJson(s, HomePlanBean.class);
                        List<HomePlanBean.Plan> rows = bean.rows;
                        // An empty page ends the list: on refresh the status view shows the empty
                        // message, while on load-more only the footer reports no more data.
                        if (rows == null || rows.size() == 0) {
                            if (loadFlag == 0) {
                                mRefresh.finishRefreshWithNoMoreData();
                                mStatusView.showEmpty(R.string.empty_data);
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
                        // Paging follows the server's page and total: page 1 of total 3 moves
                        // pageIndex to 2, while page 3 of total 3 sets no-more-data and leaves
                        // pageIndex unchanged.
                        if (bean.page >= bean.total) {
                            mRefresh.setNoMoreData(true);
                        } else {
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onSuccessErrCallback(String s) {
                        // The superclass handling runs first, then the refresh or load-more is
                        // closed as failed; only a failed refresh replaces the list with the error
                        // view.
                        super.onSuccessErrCallback(s);
                        if (loadFlag == 0) {
                            mRefresh.finishRefresh(false);
                            mStatusView.showError();
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures end the same way as onSuccessErrCallback.
                        super.onError(response);
                        if (loadFlag == 0) {
                            mRefresh.finishRefresh(false);
                            mStatusView.showError();
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes data directly because the adapter was built on this same list.
        HomePlanBean.Plan plan = data.get(position);
        Intent intent = new Intent();
        // The chosen plan goes back under the key order with RESULT_OK for the caller to read in
        // its result handler.
        intent.putExtra("order", plan);
        setResult(Activity.RESULT_OK, intent);
        ActivityUtils.finishActivity(this, true);
    }

    @OnClick({R.id.mSelectOrderBack, R.id.mSelectOrderSearch, R.id.mSelectOrderDrawerConfrim, R.id.mSelectOrderDrawerClear, R.id.mSelectOrderKeywordSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSelectOrderBack:
                ActivityUtils.finishActivity(this, true);
                break;
            case R.id.mSelectOrderSearch:
                // Opens the filter drawer from the end edge only when it is not already open.
                if (!mDrawerLayout.isDrawerOpen(GravityCompat.END))
                    mDrawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.mSelectOrderDrawerConfrim:
            // Drawer confirm and the keyword search button run the same search.
            case R.id.mSelectOrderKeywordSearch:
                search();
                break;
            case R.id.mSelectOrderDrawerClear:
                clear();
                break;
        }
    }

    /**
     * Empties every drawer field and checks the first type entry, the one with an empty id; it
     * does not refresh the list by itself.
     */
    private void clear() {
        mDrawerMaterialName.setText(null);
        mDrawerOrderNumber.setText(null);
        mDrawerPlanNumber.setText(null);
        mDrawerSendCustomer.setText(null);
        mDrawerReceivedCustomer.setText(null);
        mDrawerCYS.setText(null);
        mDrawerTypeAdapter.setCheck(0);
    }

    /**
     * Hides the keyboard and closes the drawer before autoRefresh triggers onRefresh, so new
     * filters always start again from page 1.
     */
    private void search() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        mDrawerLayout.closeDrawer(GravityCompat.END);
        mRefresh.autoRefresh();
    }

    private void initView() {
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) mDrawerRootLayout.getLayoutParams();
        layoutParams.gravity = GravityCompat.END;
        // Integer math multiplies first: a 1080-pixel screen gives 1080 * 3 / 4 = 810 pixels.
        layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 4;
        // Hides the soft keyboard whenever the drawer closes, whether by swipe or through search.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                if (KeyboardUtils.isSoftInputVisible(SelectOrderActivity.this)) {
                    KeyboardUtils.hideSoftInput(SelectOrderActivity.this);
                }
            }
        });
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setHasFixedSize(true);
        mAdapter = new SelectOrderAdapter(R.layout.item_select_order, data);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        mRefresh.setOnRefreshLoadMoreListener(this);

        // Type choices flow left to right and wrap onto new rows, so any number of entries fits
        // the drawer width.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);// 按正常方向换行
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mDrawerRcy.setLayoutManager(layoutManager);
        mDrawerTypeAdapter = new WeighDrawerAdapter(R.layout.item_weigh_drawer_type, getDrawerTypeData());
        mDrawerTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the checked index is stored here; its id is read through getCheck when the
                // next request is built.
                mDrawerTypeAdapter.setCheck(position);
            }
        });
        mDrawerRcy.setAdapter(mDrawerTypeAdapter);
    }

    /**
     * Three fixed choices: 全部 with an empty id, then 集港 with id 0 and 疏港 with id 1; the empty-id
     * entry must stay first because clear checks index 0.
     */
    private List<AppCommonEntity> getDrawerTypeData() {
        List<AppCommonEntity> list = new ArrayList<>();

        AppCommonEntity type = new AppCommonEntity("全部", "");
        list.add(type);

        type = new AppCommonEntity("集港", "0");
        list.add(type);

        type = new AppCommonEntity("疏港", "1");
        list.add(type);

        return list;
    }
}
