/*
 * Lets the user search shippers by name and pick one, returning the choice to the screen that
 * opened this one. Every load goes through the refresh layout. onResume and the search button call
 * initData, whose autoRefresh ends in onRefresh, while scrolling to the end triggers onLoadMore.
 * Both call getDataFromServer with a flag that tells its callbacks which gesture to finish. The
 * data list, the adapter and pageIndex are shared state that onRefresh resets and each successful
 * response extends, and tapping a row sets RESULT_OK with the shipper's name and key before
 * closing.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.ShipperAdapter;
import com.fenrerix.wf_wood.bean.ShipperBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.widget.HorizontalDividerItemDecoration;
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
 * @desc 选择货主
 */

public class SelectShipperActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mSelectShipperRcy)
    RecyclerView rcy;
    @BindView(R.id.mSelectShipperStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mSelectShipperRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mSelectShipperListSearchName)
    EditText mSerarchName;

    /**
     * Created in initView over the data list. onCreate runs initView before onResume starts the
     * first refresh, so it exists before onRefresh calls notifyDataSetChanged on it.
     */
    private ShipperAdapter mAdapter;
    /**
     * Rows behind the list: cleared on refresh, appended from each non-empty page, and indexed
     * directly by onItemClick, so it must stay in step with what the adapter shows.
     */
    private List<ShipperBean.Shipper> data = new ArrayList<>();
    /**
     * Page number sent with the next request; reset to 1 on each refresh and advanced only when a
     * response reports that more pages remain.
     */
    private int pageIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shipper);
        // Binding must come before initView, which uses the bound RecyclerView and refresh layout.
        ButterKnife.bind(this);
        initView();
        //自动显示键盘
        KeyboardUtils.showSoftInput(mSerarchName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the list is cleared and searched again with the current
        // text whenever this screen comes back to the front.
        initData();
    }

    /**
     * 初始化
     */
    private void initData() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        mStatusView.showLoading();
        // The listener set in initView routes this automatic refresh to onRefresh, which does the
        // real work.
        mRefresh.autoRefresh();
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Old rows and the no-more-data flag are cleared before any checks, so a refresh stopped
        // for lack of network or keyword leaves an empty list rather than stale results.
        data.clear();
        mAdapter.notifyDataSetChanged();
        mRefresh.resetNoMoreData();
        pageIndex = 1;
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishRefresh();
        } else {
            // A blank or whitespace-only keyword never reaches the server: the refresh is ended
            // and the empty view shows a prompt instead.
            if (StringUtils.isTrimEmpty(UiUtils.getText(mSerarchName))) {
                T.showLong("请输入关键字查询");
                mStatusView.showEmpty("请输入关键字查询");
                mRefresh.finishRefresh();
                return;
            }
            mStatusView.showLoading();
            // Flag 0 tells the callbacks to finish a refresh and to use the full-screen empty and
            // error views.
            getDataFromServer(0);

        }
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Unlike onRefresh, this keeps the rows already loaded and the current pageIndex; both
        // early exits end the load-more gesture as unsuccessful.
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishLoadMore(false);
        } else {
            if (StringUtils.isTrimEmpty(UiUtils.getText(mSerarchName))) {
                T.showLong("请输入关键字查询");
                mStatusView.showEmpty("请输入关键字查询");
                mRefresh.finishLoadMore(false);
                return;
            }
            getDataFromServer(1);
        }
    }

    /**
     * 获取货主列表
     */
    private void getDataFromServer(final int loadFlag) {

        // The filter is sent as JSON in queryJson: the search text as VNAME plus ENABLESTATE set
        // to 1, with 30 rows requested for pageIndex.
        Map map = new HashMap();
        map.put("VNAME", UiUtils.getText(mSerarchName));
        map.put("ENABLESTATE", 1);

        OkGo.<String>get(Api.SERVER_IP + "/bd/bd_supplier_category/CommonGetNew")
                .params("queryJson", GsonUtils.toJson(map))
                .params("page", pageIndex)
                .params("rows", 30)
                .execute(new AppCallback(this, null) {

                    @Override
                    public void onSuccessCallback(String body) {
                        ShipperBean bean = GsonUtils.fromJson(body, ShipperBean.class);
                        List<ShipperBean.Shipper> rows = bean.rows;
                        // An empty page on refresh shows the empty view. On load more it only
                        // stops further loading and keeps the rows already shown.
                        if (rows == null || rows.size() == 0) {
                            if (loadFlag == 0) {
                                mRefresh.finishRefreshWithNoMoreData();
                                mStatusView.showEmpty("暂无数据");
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
                        // Runs for empty and non-empty pages alike. For example, page 1 with total
                        // 3 moves pageIndex to 2 for the next load more, while page 3 with total 3
                        // turns further loading off.
                        if (bean.page >= bean.total) {
                            mRefresh.setNoMoreData(true);
                        } else {
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onSuccessErrCallback(String body) {
                        // Both failure callbacks end the gesture that started the request as
                        // failed. Only a failed refresh swaps the list for the error view, so a
                        // failed load more leaves earlier rows visible.
                        super.onSuccessErrCallback(body);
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
                        if (loadFlag == 0) {
                            mRefresh.finishRefresh(false);
                            mStatusView.showError();
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                });
    }

    @OnClick({R.id.mSelectShipperBack, R.id.mSelectShipperListSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSelectShipperBack:
                onBackPressed();
                break;
            case R.id.mSelectShipperListSearch:
                // Search restarts through initData, so a new keyword always starts again at page 1
                // with an empty list.
                initData();
                break;
        }
    }

    /**
     * 列表点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns VNAME under "name" and BILLNO under "pk" to the caller, then closes this screen.
        ShipperBean.Shipper shipper = data.get(position);
        Intent intent = new Intent();
        intent.putExtra("name", shipper.VNAME);
        intent.putExtra("pk", shipper.BILLNO);
        setResult(RESULT_OK, intent);
        ActivityUtils.finishActivity(this, true);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //设置布局管理器
        rcy.setLayoutManager(new LinearLayoutManager(this));
        /*为了提高性能，如果您确定Adapter内容的改变不会改变RecyclerView本身的大小，请将此属性设置为True*/
        rcy.setHasFixedSize(true);
        //设置Adapter
        mAdapter = new ShipperAdapter(R.layout.item_shipper, data);
        mAdapter.setOnItemClickListener(this);
        /*开启列表动画，使用 ScaleIn 效果*/
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        // Without this listener neither autoRefresh nor scrolling to the end would reach onRefresh
        // or onLoadMore.
        mRefresh.setOnRefreshLoadMoreListener(this);
    }
}
