/*
 * Lets the user pick one material from a paged server list and returns the choice to the calling
 * screen as an activity result. Every resume starts a refresh through the pull-to-refresh layout.
 * Its refresh and load-more callbacks fetch 30 rows per page into one list that backs the adapter.
 * The end-side drawer holds name and code filters that are read when each request is built, so
 * confirming them restarts the list from page 1 with the new filter. Tapping a row returns its
 * name, code and spec and closes the screen.
 */
package com.fenrerix.wf_wood.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.MaterialAdapter;
import com.fenrerix.wf_wood.bean.MaterialBean;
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

public class SelectMaterialActivity extends BaseActivity implements
        OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.mSelectMaterialRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Drawer panel root; initView rewrites its layout params to place it at the end edge at three
     * quarters of the screen width.
     */
    @BindView(R.id.mSelectMaterialDrawerRootLayout)
    SmartRefreshLayout mDrawerRootLayout;
    @BindView(R.id.mSelectMaterialDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.mSelectMaterialStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mSelectMaterialRcy)
    RecyclerView rcy;
    @BindView(R.id.mSelectMaterialDrawerName)
    EditText mDrawerName;
    @BindView(R.id.mSelectMaterialDrawerCode)
    EditText mDrawerCode;

    private MaterialAdapter mAdapter;
    /**
     * Backing list given to the adapter in initView; refresh clears it and each non-empty page is
     * appended to it, so the same instance must stay in place.
     */
    private List<MaterialBean.RowsBean> data = new ArrayList<>();
    /**
     * Next page to request, starting at 1; reset on refresh and advanced only after a page that is
     * not the last.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_material);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list reloads from page 1 whenever the
        // screen comes back to the front.
        initData();
    }

    private void initData() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        mStatusView.showLoading();
        // Starts the refresh animation, which calls onRefresh; the request itself is made there.
        mRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Empties the list before any request, so stale rows are never shown beside the new first
        // page.
        data.clear();
        mAdapter.notifyDataSetChanged();
        // Clears a no-more-data state left by an earlier last page, so load-more works again after
        // this refresh.
        mRefresh.resetNoMoreData();
        pageIndex = 1;
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            // Ends the spinner even though nothing was fetched; otherwise the layout stays in the
            // refreshing state.
            mRefresh.finishRefresh();
        } else {
            mStatusView.showLoading();
            getDataFromServer(0);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            // False marks the load-more as failed; pageIndex is unchanged, so the same page is
            // requested next time.
            mRefresh.finishLoadMore(false);
        } else {
            getDataFromServer(1);
        }
    }

    /**
     * refreshOrLoad is 0 for a refresh and 1 for load-more. It only chooses which finish call and
     * status view the callbacks use; the page sent is always pageIndex.
     */
    private void getDataFromServer(int refreshOrLoad) {
        Map<String, String> params = new HashMap<>();
        params.put("VNAME", UiUtils.getText(mDrawerName));
        params.put("VCODE", UiUtils.getText(mDrawerCode));

        OkGo.<String>get(Api.SERVER_IP + "/bd/bd_material/GetList")
                .params("queryJson", GsonUtils.toJson(params))
                .params("page", pageIndex)
                .params("rows", 30)
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String resp) {
                        MaterialBean materialBean = GsonUtils.fromJson(resp, MaterialBean.class);
                        List<MaterialBean.RowsBean> rows = materialBean.rows;
                        // On refresh, an empty page means there are no results at all, so the
                        // empty view is shown. On load-more it only ends paging and keeps the rows
                        // already listed.
                        if (rows == null || rows.size() == 0) {
                            if (refreshOrLoad == 0) { //刷新
                                mRefresh.finishRefreshWithNoMoreData();
                                mStatusView.showEmpty();
                            } else { //加载更多
                                mRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            mStatusView.showContent();
                            data.addAll(rows);
                            mAdapter.notifyDataSetChanged();

                            if (refreshOrLoad == 0) {
                                mRefresh.finishRefresh();
                            } else {
                                mRefresh.finishLoadMore();
                            }
                        }
                        // If the server's page is at or past its total, load-more is disabled;
                        // otherwise the counter moves on. For example, page 1 with total 3 sets
                        // pageIndex to 2, while page 3 with total 3 leaves it at 3 and sets
                        // no-more-data.
                        if (materialBean.page >= materialBean.total) {
                            mRefresh.setNoMoreData(true);
                        } else {
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onSuccessErrCallback(String resp) {
                        super.onSuccessErrCallback(resp);
                        // A failed refresh shows the error view in place of the list. A failed
                        // load-more only stops the footer, so the rows already loaded stay
                        // visible.
                        if (refreshOrLoad == 0) {
                            mRefresh.finishRefresh(false);
                            mStatusView.showError();
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (refreshOrLoad == 0) {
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
        // position indexes the same list the adapter was built on, so it maps straight to the
        // tapped row.
        MaterialBean.RowsBean rows = data.get(position);
        Intent intent = new Intent();
        intent.putExtra("name", rows.VNAME);
        // The code is returned under the key id, beside name and spec; the caller reads these
        // three extras when the result is RESULT_OK.
        intent.putExtra("id", rows.VCODE);
        intent.putExtra("spec", rows.MATSPEC);
        setResult(RESULT_OK, intent);
        ActivityUtils.finishActivity(this, true);
    }

    @OnClick({R.id.mSelectMaterialBack, R.id.mSelectMaterialSearch, R.id.mSelectMaterialDrawerClear, R.id.mSelectMaterialDrawerConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSelectMaterialBack:
                ActivityUtils.finishActivity(this, true);
                break;
            case R.id.mSelectMaterialSearch:
                if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.mSelectMaterialDrawerClear:
                clear();
                break;
            case R.id.mSelectMaterialDrawerConfirm:
                search();
                break;
        }
    }

    private void clear() {
        // Only empties the filter fields; the list is not reloaded until the confirm button runs
        // search.
        mDrawerName.setText(null);
        mDrawerCode.setText(null);
    }

    private void search() {
        // Closing the drawer also hides the keyboard through the drawer listener. autoRefresh
        // leads to onRefresh, which restarts at page 1 with the current filters.
        mDrawerLayout.closeDrawer(Gravity.END);
        mRefresh.autoRefresh();
    }

    private void initView() {
        // The drawer's gravity and width are set in code. On a screen 1080 pixels wide the width
        // is 1080 * 3 / 4 = 810.
        final DrawerLayout.LayoutParams drawerLayoutParams = (DrawerLayout.LayoutParams) mDrawerRootLayout.getLayoutParams();
        drawerLayoutParams.gravity = Gravity.END;
        drawerLayoutParams.width = ScreenUtils.getScreenWidth() * 3 / 4;

        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Hides a soft keyboard left open by the filter fields once the drawer has fully
                // closed.
                if (KeyboardUtils.isSoftInputVisible(SelectMaterialActivity.this)) {
                    KeyboardUtils.hideSoftInput(SelectMaterialActivity.this);
                }
            }
        });

        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setHasFixedSize(true);
        mAdapter = new MaterialAdapter(R.layout.item_material, data);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());

        // One listener takes both pull-to-refresh and load-more, which dispatch to onRefresh and
        // onLoadMore.
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

}
