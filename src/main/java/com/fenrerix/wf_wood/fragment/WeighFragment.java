/*
 * Shows weigh bills as a paged list with pull-to-refresh and load-more. A side drawer filters them
 * by bill number, vehicle, material and a bill type chosen from a horizontal list. A refresh
 * clears the list, resets pageIndex to 1 and calls getDataFromServer with flag 0; a load-more
 * calls it with flag 1 and the current pageIndex. Each request reads the drawer filters anew and
 * asks for ten rows. On success it appends rows and advances pageIndex until the returned page
 * reaches the total. The callbacks check mRefresh for null because unbind in onDestroyView clears
 * the bound fields while a request may still be pending.
 */
package com.fenrerix.wf_wood.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.WeighDetailActivity;
import com.fenrerix.wf_wood.adapter.WeighAdapter;
import com.fenrerix.wf_wood.adapter.WeighDrawerAdapter;
import com.fenrerix.wf_wood.bean.AppCommonEntity;
import com.fenrerix.wf_wood.bean.WeighBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 磅单：登录用户的磅单列表，侧滑筛选，分页
 */
public class WeighFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * The binding class fills these views when onCreateView binds, and unbind sets them to null
     * again. Outside that window they must not be used.
     */
    @BindView(R.id.mWeighDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.mWeighRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mWeighStatusView)
    AppMultipleStatusView mStatusView;
    @BindView(R.id.mWeighRcy)
    RecyclerView rcy;
    @BindView(R.id.mWeighDrawerBillNo)
    EditText mDrawerBillNo;
    @BindView(R.id.mWeighDrawerCarsName)
    EditText mDrawerCarsName;
    @BindView(R.id.mWeighDrawerMaterialName)
    EditText mDrawerMaterialName;
    @BindView(R.id.mWeighDrawerRcy)
    RecyclerView mDrawerRcy;
    /**
     * Returned by bind in onCreateView and used once in onDestroyView; unbinding twice would
     * throw.
     */
    private Unbinder unbinder;
    /**
     * Rows handed to mAdapter. onRefresh and the success callback change it, then call
     * notifyDataSetChanged.
     */
    private final List<WeighBean.Weigh> data = new ArrayList<>();
    private WeighAdapter mAdapter;
    private WeighDrawerAdapter mDrawerTypeAdapter;
    /**
     * Next page to request, starting at 1. onRefresh resets it, and it advances only after a
     * successful page that is not the last.
     */
    private int pageIndex = 1;

    public static WeighFragment newInstance() {
        return new WeighFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weigh, container, false);
        // Until this call, every @BindView field is null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WeighAdapter(R.layout.item_weigh, data);
        // The position is used as an index into data, and the chosen row goes to the detail screen
        // under the key data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), WeighDetailActivity.class);
            intent.putExtra("data", data.get(position));
            startActivity(intent);
        });
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).build());
        // This listener is what turns autoRefresh and the pull gestures into onRefresh and
        // onLoadMore calls.
        mRefresh.setOnRefreshLoadMoreListener(this);

        // Bill type choices: the first entry sends an empty DATATYPE, and the others send 1 or 2.
        // Clear in the drawer returns the selection to index 0.
        List<AppCommonEntity> types = new ArrayList<>();
        types.add(new AppCommonEntity("全部", ""));
        types.add(new AppCommonEntity("采购", "1"));
        types.add(new AppCommonEntity("销售", "2"));
        mDrawerRcy.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mDrawerTypeAdapter = new WeighDrawerAdapter(R.layout.item_weigh_drawer_type, types);
        // A tap only moves the checked position; the list reloads only when the drawer's confirm
        // button is pressed.
        mDrawerTypeAdapter.setOnItemClickListener((adapter, view, position) -> mDrawerTypeAdapter.setCheck(position));
        mDrawerRcy.setAdapter(mDrawerTypeAdapter);
    }

    @Override
    protected void initData() {
        // Starts the first load through the refresh layout, which reaches onRefresh via the
        // listener set in initView.
        mRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is emptied and the no-more-data state cleared before the network check. An
        // offline refresh therefore leaves an empty list under the no-network view.
        data.clear();
        mAdapter.notifyDataSetChanged();
        mRefresh.resetNoMoreData();
        pageIndex = 1;
        // No request is sent when offline. finishRefresh is still called so the refresh indicator
        // stops.
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishRefresh();
            return;
        }
        mStatusView.showLoading();
        getDataFromServer(0);
    }

    /**
     * Neither checks the network nor clears data. It asks for pageIndex, which the last successful
     * page already advanced.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDataFromServer(1);
    }

    // flag 0 刷新，1 加载更多
    private void getDataFromServer(final int flag) {
        // Filters are read from the drawer at every call, load-more included, so each page uses
        // whatever the fields hold at that moment. The map becomes one JSON string under
        // queryJson.
        Map<String, String> query = new HashMap<>();
        query.put("BILLNO", UiUtils.getText(mDrawerBillNo));
        query.put("CARS", UiUtils.getText(mDrawerCarsName));
        query.put("MATERIAL", UiUtils.getText(mDrawerMaterialName));
        query.put("DATATYPE", mDrawerTypeAdapter.getCheck().id);
        // SERVER_IP is read on each call, so a value assigned to it at runtime applies to the next
        // request.
        OkGo.<String>get(Api.SERVER_IP + "/wb/weighbill/GetPageList")
                .params("queryJson", new Gson().toJson(query))
                .params("page", pageIndex)
                .params("rows", 10)
                .execute(new AppCallback(getActivity(), null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        // The view is gone when the screen was left before the answer came.
                        if (mRefresh == null) {
                            return;
                        }
                        // Example: with total 3, a returned page 1 adds its rows and moves
                        // pageIndex to 2. When page 3 comes back, page >= total stops further
                        // load-more, and pageIndex stays at 3.
                        WeighBean bean = new Gson().fromJson(body, WeighBean.class);
                        // An empty first page shows the empty view. An empty later page falls to
                        // the else branch, which shows content and adds nothing.
                        if (bean.rows.isEmpty() && flag == 0) {
                            mStatusView.showEmpty();
                        } else {
                            mStatusView.showContent();
                            data.addAll(bean.rows);
                            mAdapter.notifyDataSetChanged();
                        }
                        // The flag decides which indicator to stop, so each kind of request ends
                        // its own animation.
                        if (flag == 0) {
                            mRefresh.finishRefresh();
                        } else {
                            mRefresh.finishLoadMore();
                        }
                        if (bean.page >= bean.total) {
                            mRefresh.setNoMoreData(true);
                        } else {
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onSuccessErrCallback(String body) {
                        // The base callback runs first; then failed stops the matching indicator.
                        super.onSuccessErrCallback(body);
                        failed(flag);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        failed(flag);
                    }
                });
    }

    /**
     * Shared failure path for both error callbacks. A failed refresh shows the error view over the
     * emptied list. A failed load-more keeps the shown rows and leaves pageIndex unchanged, so the
     * next load-more asks for the same page again.
     */
    private void failed(int flag) {
        if (mRefresh == null) {
            return;
        }
        if (flag == 0) {
            mRefresh.finishRefresh(false);
            mStatusView.showError();
        } else {
            mRefresh.finishLoadMore(false);
        }
    }

    /**
     * One handler for the three ids, told apart by the clicked view's id.
     */
    @OnClick({R.id.mWeighSearch, R.id.mWeighDrawerClear, R.id.mWeighDrawerConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mWeighSearch:
                // Opens the drawer from the end edge, the same side closeDrawer uses below.
                mDrawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.mWeighDrawerClear:
                // Only resets the fields and the type choice; the list keeps its rows until a
                // confirm or a refresh.
                mDrawerBillNo.setText("");
                mDrawerCarsName.setText("");
                mDrawerMaterialName.setText("");
                mDrawerTypeAdapter.setCheck(0);
                break;
            case R.id.mWeighDrawerConfirm:
                mDrawerLayout.closeDrawer(GravityCompat.END);
                // autoRefresh leads to onRefresh, which reads the drawer values just entered.
                mRefresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound fields, which is what the mRefresh checks in the callbacks
        // detect.
        super.onDestroyView();
        unbinder.unbind();
    }
}
