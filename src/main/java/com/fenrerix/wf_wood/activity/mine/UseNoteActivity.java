/*
 * Shows a paged, searchable list of instruction documents and opens the tapped one in PDFActivity.
 * onResume and the search button start an automatic refresh that reaches onRefresh, while
 * scrolling to the end reaches onLoadMore. Both call getDataFromServer with a flag telling its
 * callbacks which gesture to end. The data list, the adapter and pageIndex are shared state that
 * each refresh resets and each successful page extends. An empty search box does not block a
 * request here.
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
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.InstructionsAdapter;
import com.fenrerix.wf_wood.bean.InstructionsBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.widget.HorizontalDividerItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UseNoteActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mUseNoteRcy)
    RecyclerView rcy;
    @BindView(R.id.mUseNoteStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mUseNoteRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mUseNoteSerarchName)
    EditText mSerarchName;

    private InstructionsAdapter mAdapter;
    /**
     * Rows behind the list: cleared on refresh, appended from each non-empty page, and read by
     * position in onItemClick.
     */
    private List<InstructionsBean.Instructions> data = new ArrayList<>();
    /**
     * Page number for the next request; reset to 1 on refresh and advanced only while the response
     * reports more pages.
     */
    private int pageIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_note);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from PDFActivity, so the list is reloaded
        // from page 1 each time.
        initData();
    }

    /**
     * 初始化
     */
    private void initData() {
        mStatusView.showLoading();
        mRefresh.autoRefresh();
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing happens before the network check, so an offline refresh shows the no-network
        // view over an empty list rather than old rows.
        data.clear();
        mAdapter.notifyDataSetChanged();
        mRefresh.resetNoMoreData();
        pageIndex = 1;
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishRefresh();
        } else {
            mStatusView.showLoading();
            // Flag 0 marks a refresh, so the callbacks finish the refresh gesture and may show the
            // full-screen empty or error view.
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
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishLoadMore(false);
        } else {
            // Load more keeps the existing rows and pageIndex; only the offline case ends the
            // gesture early as failed.
            getDataFromServer(1);
        }
    }

    /**
     * 获取数据
     */
    private void getDataFromServer(final int loadFlag) {

        Map map = new HashMap();
        // The only filter is the title text, sent even when empty, as JSON in queryJson with 30
        // rows per page.
        map.put("TITLENAME", UiUtils.getText(mSerarchName));

        OkGo.<String>get(Api.SERVER_IP + "/sys/sys_instructions/GetList")
                .params("queryJson", GsonUtils.toJson(map))
                .params("page", pageIndex)
                .params("rows", 30)
                .execute(new AppCallback(this, null) {

                    @Override
                    public void onSuccessCallback(String body) {
                        InstructionsBean bean = new Gson().fromJson(body, InstructionsBean.class);
                        List<InstructionsBean.Instructions> rows = bean.rows;
                        // An empty first page shows the empty view, while an empty later page only
                        // stops further loading.
                        if (rows == null || rows.size() == 0) {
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
                        // Checked after every successful page. For example, page 2 with total 5
                        // moves pageIndex to 3, while page 5 with total 5 turns loading off.
                        if (bean.page >= bean.total) {
                            mRefresh.setNoMoreData(true);
                        } else {
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onSuccessErrCallback(String body) {
                        // A failed refresh shows the error view; a failed load more only ends the
                        // gesture and keeps the rows already loaded.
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

    /**
     * 列表点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes TITLENAME and ENCLOSURE to PDFActivity as its title and address. This screen
        // stays underneath and reloads when it resumes.
        InstructionsBean.Instructions instructions = data.get(position);
        Intent intent = new Intent(this, PDFActivity.class);
        intent.putExtra("pdfTitle", instructions.TITLENAME);
        intent.putExtra("pdfUrl", instructions.ENCLOSURE);
        ActivityUtils.startActivity(intent);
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
        mAdapter = new InstructionsAdapter(R.layout.item_instructions, data);
        mAdapter.setOnItemClickListener(this);
        /*开启列表动画，使用 ScaleIn 效果*/
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        mRefresh.setOnRefreshLoadMoreListener(this);

    }

    @OnClick({R.id.mUseNoteBack, R.id.mUseNoteSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mUseNoteBack:
                // Closes the screen without setting a result.
                ActivityUtils.finishActivity(this, true);
                break;
            case R.id.mUseNoteSearch:
                // Search goes straight to autoRefresh without initData. onRefresh still clears the
                // list and shows the loading view once the network check passes.
                mRefresh.autoRefresh();
                break;
        }
    }
}
