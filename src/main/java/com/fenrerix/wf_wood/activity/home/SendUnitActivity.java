/*
 * Shows a searchable, paged list of send units for the supplier key passed in the "PK_SUPPLIER"
 * extra, and returns the tapped one to the caller. Each onResume hides the keyboard and starts a
 * refresh. onRefresh clears the list and resets paging, then getDataFromServer fetches page one;
 * onLoadMore fetches the next page with the same search text. The shared data list and pageIndex
 * tie these calls together: a successful reply appends rows and advances pageIndex until the
 * server reports the last page.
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
import com.fenrerix.wf_wood.adapter.SendUnitAdapter;
import com.fenrerix.wf_wood.bean.SendUnitBean;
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

public class SendUnitActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mSendUnitListSerarchName)
    EditText mSerarchName;
    @BindView(R.id.mSendUnitRcy)
    RecyclerView rcy;
    @BindView(R.id.mSendUnitStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mSendUnitRefreshLayout)
    SmartRefreshLayout mRefresh;

    private SendUnitAdapter mAdapter;

    /**
     * Same list instance handed to mAdapter in initView, so clearing or adding here followed by
     * notifyDataSetChanged changes the visible rows, and onItemClick can index it by adapter
     * position.
     */
    private List<SendUnitBean.SendUnit> data = new ArrayList<>();

    /**
     * Read once from the launching intent and sent as the pk_supplier parameter on every request;
     * stays null if the extra was not supplied.
     */
    private String pk_supplier;

    /**
     * One-based page for the next request; reset to 1 by onRefresh and incremented only after a
     * successful reply whose page is below total.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_unit);
        ButterKnife.bind(this);
        pk_supplier = getIntent().getStringExtra("PK_SUPPLIER");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so coming back from another activity discards
        // loaded pages and reloads from page one.
        initData();
    }

    private void initData() {
        if (KeyboardUtils.isSoftInputVisible(this)) KeyboardUtils.hideSoftInput(this);

        mStatusView.showLoading();
        // autoRefresh calls onRefresh through the listener set in initView, which is where the
        // list is cleared and the first page requested.
        mRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Rows are cleared before the network check, so an offline refresh shows an empty list
        // rather than stale rows; resetNoMoreData re-enables load-more that a previous last page
        // switched off.
        data.clear();
        mAdapter.notifyDataSetChanged();
        mRefresh.resetNoMoreData();
        pageIndex = 1;
        // Offline: show the no-network view and end the refresh animation without sending a
        // request; pageIndex stays at 1.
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
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishLoadMore(false);
            return;
        }
        // pageIndex already points at the next page because the previous successful reply
        // incremented it.
        getDataFromServer(1);
    }


    /**
     * flag 0 means a first-page refresh and 1 means an appended page; it picks which
     * refresh-layout finish call runs and whether the empty or error view replaces the whole list.
     * The search text is sent as the JSON object {"VNAME": text}, with supplier, page and a fixed
     * page size of 30.
     */
    private void getDataFromServer(int flag) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("VNAME", UiUtils.getText(mSerarchName));
        OkGo.<String>get(Api.SERVER_IP+"/bd/bd_supplier_stand/CommonGetFhdw")
                .params("queryJson", GsonUtils.toJson(dataMap))
                .params("pk_supplier", pk_supplier)
                .params("page", pageIndex)
                .params("rows", 30)
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String s) {
                        SendUnitBean bean = GsonUtils.fromJson(s, SendUnitBean.class);
                        List<SendUnitBean.SendUnit> rows = bean.rows;
                        // An empty first page shows the empty view; an empty later page only stops
                        // load-more and keeps the rows already shown.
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

                        // Runs after either branch. Example: page 2 with total 3 moves pageIndex
                        // to 3; page 3 with total 3 turns load-more off and leaves pageIndex
                        // unchanged.
                        if (bean.page >= bean.total) mRefresh.setNoMoreData(true);
                        else pageIndex++;
                    }

                    @Override
                    public void onSuccessErrCallback(String errMsg) {
                        super.onSuccessErrCallback(errMsg);
                        // A failed first page switches to the error view; a failed later page only
                        // marks load-more as failed, keeping loaded rows and pageIndex so the next
                        // pull retries the same page.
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
                        // Same split as the server-error case, for a request that failed before a
                        // usable reply arrived.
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
        // position maps straight into data because the adapter displays this same list.
        SendUnitBean.SendUnit unit = data.get(position);
        Intent intent = new Intent();
        // The caller reads VNAME under "name" and BILLNO under "id" from the RESULT_OK intent.
        intent.putExtra("name", unit.VNAME);
        intent.putExtra("id", unit.BILLNO);
        setResult(RESULT_OK, intent);
        ActivityUtils.finishActivity(this, true);
    }

    @OnClick({R.id.mSendUnitBack, R.id.mSendUnitListSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSendUnitBack:
                onBackPressed();
                break;
            case R.id.mSendUnitListSearch:
                // Search reuses the refresh path, so a new query clears the rows and starts again
                // at page 1.
                mRefresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    private void initView() {
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setHasFixedSize(true);
        mAdapter = new SendUnitAdapter(R.layout.item_common_text, data);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        // One listener serves both pull-to-refresh and load-more; it is set in onCreate, before
        // onResume triggers the first autoRefresh.
        mRefresh.setOnRefreshLoadMoreListener(this);
    }
}
