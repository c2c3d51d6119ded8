/*
 * Shows a searchable, paged list of stores and returns the tapped one to the caller. Every
 * onResume starts a refresh directly. onRefresh hides the keyboard, clears the list and resets
 * paging before getDataFromServer requests page one; onLoadMore requests the next page with the
 * same search text. The shared data list and pageIndex carry state between requests, and a
 * successful reply appends rows and advances pageIndex until the server reports the last page.
 */
package com.fenrerix.wf_wood.activity.home;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.StoreAdapter;
import com.fenrerix.wf_wood.bean.StoreBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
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

public class StoreActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.mCustomerSearchName)
    EditText mSearchName;
    @BindView(R.id.mCustomerRcy)
    RecyclerView rcy;
    @BindView(R.id.mCustomerStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mCustomerRefreshLayout)
    SmartRefreshLayout mRefresh;

    private StoreAdapter mAdapter;
    /**
     * One-based page number for the next request; onRefresh resets it to 1 and it advances only
     * when a reply's page is below its total.
     */
    private int pageIndex = 1;
    /**
     * Shared with mAdapter, so list changes plus notifyDataSetChanged update the screen, and
     * onItemClick can use the adapter position as an index here.
     */
    private List<StoreBean.RowsBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page one whenever the screen becomes visible again, discarding loaded
        // pages; the call reaches onRefresh through the listener set in initView.
        mRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (KeyboardUtils.isSoftInputVisible(this)) KeyboardUtils.hideSoftInput(this);

        // Clearing happens before the connectivity check, so being offline leaves an empty list;
        // resetNoMoreData lifts a no-more-data state left by an earlier last page.
        data.clear();
        mAdapter.notifyDataSetChanged();
        mRefresh.resetNoMoreData();
        pageIndex = 1;
        // Without a connection no request is sent; the refresh animation is ended and the
        // no-network view shown.
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishRefresh();
            return;
        }
        mStatusView.showLoading();
        getDataFromServer(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (KeyboardUtils.isSoftInputVisible(this)) KeyboardUtils.hideSoftInput(this);

        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishLoadMore(false);
            return;
        }
        // The next page number was set when the previous reply succeeded.
        getDataFromServer(1);
    }

    /**
     * flag 0 marks a first-page load and 1 an appended page; it chooses the finish call and
     * whether empty or error views replace the list. The search text goes out as the JSON object
     * {"VNAME": text}, with a page size fixed at 30.
     */
    private void getDataFromServer(int flag) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("VNAME", UiUtils.getText(mSearchName));
        OkGo.<String>get(Api.SERVER_IP+"/bd/bd_Store/SelectedTreeStoreList")
                .params("queryJson", GsonUtils.toJson(dataMap))
                .params("page", pageIndex)
                .params("rows", 30)
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String s) {
                        StoreBean bean = GsonUtils.fromJson(s, StoreBean.class);
                        List<StoreBean.RowsBean> rows = bean.rows;
                        // An empty first page shows the empty view; an empty later page just ends
                        // load-more and leaves existing rows.
                        if (rows == null || rows.size() == 0) {
                            if (flag == 0) {
                                mRefresh.finishRefreshWithNoMoreData();
                                mStatusView.showEmpty();
                            } else {
                                mRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            mStatusView.showContent();
                            data.addAll(rows);
                            mAdapter.notifyDataSetChanged();
                            if (flag == 0) {
                                mRefresh.finishRefresh();
                            } else {
                                mRefresh.finishLoadMore();
                            }
                        }

                        // Example: page 1 with total 4 moves pageIndex to 2; page 4 with total 4
                        // disables load-more.
                        if (bean.page >= bean.total) mRefresh.setNoMoreData(true);
                        else pageIndex++;
                    }

                    @Override
                    public void onSuccessErrCallback(String errMsg) {
                        super.onSuccessErrCallback(errMsg);
                        // Only a failed first page shows the error view; a failed later page keeps
                        // rows and pageIndex, so the next load-more repeats the same page.
                        if (flag == 0) {
                            mRefresh.finishRefresh(false);
                            mStatusView.showError();
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Handles a request failure the same way as a server-reported error.
                        if (flag == 0) {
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
        // data and the adapter hold the same list, so the position indexes the tapped row
        // directly.
        StoreBean.RowsBean rowBean = data.get(position);
        Intent intent = new Intent();
        intent.putExtra("name", rowBean.VNAME);
        // Returned as "name" (VNAME) and "id" (BILLNO) with RESULT_OK before the screen closes.
        intent.putExtra("id", rowBean.BILLNO);
        setResult(RESULT_OK, intent);
        ActivityUtils.finishActivity(this, true);
    }

    private void initView() {
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setHasFixedSize(true);
        mAdapter = new StoreAdapter(R.layout.item_common_text, data);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        // Set in onCreate so the listener exists before onResume's first autoRefresh.
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({R.id.mCustomerBack, R.id.mCustomerListSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mCustomerBack:
                ActivityUtils.finishActivity(this, true);
                break;
            case R.id.mCustomerListSearch:
                // A search goes through onRefresh, so results restart at page 1 with the list
                // cleared.
                mRefresh.autoRefresh();
                break;
            default:
                break;
        }
    }
}
