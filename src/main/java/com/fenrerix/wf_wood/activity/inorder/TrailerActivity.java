/*
 * Lists vehicle records from the server in a paged, pull-to-refresh list, and either returns a
 * chosen idle vehicle to the caller or opens its detail screen. Each resume and each search tap
 * hides the keyboard and triggers autoRefresh, which reaches onRefresh. onRefresh clears the list
 * and resets pageIndex to 1, while onLoadMore fetches the next page; both go through
 * getDataFromServer with a flag naming which refresh state to close. The data list backs the
 * adapter, so each response appends to it and then notifies the adapter. The boolean "select"
 * extra, read once in onCreate, switches both the query filters and what a tap on an item does.
 */
package com.fenrerix.wf_wood.activity.inorder;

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
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.activity.mine.CarAddActivity;
import com.fenrerix.wf_wood.activity.mine.CarDetailActivity;
import com.fenrerix.wf_wood.activity.mine.CarSearchActivity;
import com.fenrerix.wf_wood.adapter.TrailerAdapter;
import com.fenrerix.wf_wood.bean.CarBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.fenrerix.wf_wood.widget.AppDialog;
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

/**
 * 挂车入场
 */

public class TrailerActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.mTrailerRcy)
    RecyclerView rcy;
    @BindView(R.id.mTrailerStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mTrailerRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mTrailerListSerarchCarNum)
    EditText mSerarchCarNum;

    private AppDialog mAddCarDialog;
    /**
     * Shared by reference with mAdapter: it is cleared on refresh and appended per page, and
     * onItemClick indexes it by adapter position, so it should only change together with an
     * adapter notification.
     */
    private List<CarBean.Car> data = new ArrayList<>();
    private TrailerAdapter mAdapter;
    /**
     * 1-based page number sent as "page"; reset to 1 on refresh and advanced only after a response
     * whose page is below total.
     */
    private int pageIndex = 1;

    /**
     * When true, the query adds extra filters, the adapter receives the flag, and a tap returns
     * the vehicle instead of opening details.
     */
    private boolean launcherSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer_in);

        ButterKnife.bind(this);

        // Defaults to false, so a plain launch browses records and opens details on tap.
        launcherSelect = getIntent().getBooleanExtra("select",false);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate re-fetches the list every time the screen returns
        // to the foreground, including the first start.
        initData();
    }

    private void initData() {
        if (KeyboardUtils.isSoftInputVisible(TrailerActivity.this))
            KeyboardUtils.hideSoftInput(TrailerActivity.this);

        mStatusView.showLoading();

        // autoRefresh animates the header and ends in onRefresh through the listener set in
        // initView, so every reload shares one path.
        mRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing before the network check means an offline refresh leaves an empty list behind
        // the no-network view rather than stale rows.
        data.clear();
        mAdapter.notifyDataSetChanged();
        // Re-enables load-more after an earlier page set the no-more-data flag.
        mRefresh.resetNoMoreData();
        pageIndex = 1;

        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishRefresh();
            return;
        } else {
            mStatusView.showLoading();
        }
        getDataFromServer(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            // Marks the load as failed; pageIndex is untouched, so the next attempt requests the
            // same page again.
            mRefresh.finishLoadMore(false);
            return;
        }
        getDataFromServer(1);
    }

    /**
     * Requests page pageIndex with 30 rows; loadFlag 0 means a refresh is in progress and 1 a
     * load-more, and every outcome must close the matching one or its header or footer keeps
     * spinning.
     */
    private void getDataFromServer(final int loadFlag) {
        Map<String, Object> queryMap = new HashMap<>();
        // The typed plate text is always sent; the other filters only in select mode.
        if (launcherSelect) {
            queryMap.put("ENABLESTATE", 1);
            queryMap.put("CRSPROP",0);
            queryMap.put("ISBLACK",0);
            queryMap.put("CRSCLASS",2);
        }
        queryMap.put("VNAME",UiUtils.getText(mSerarchCarNum));

        // The filter map travels as a single JSON string in queryJson, next to the stored userId.
        OkGo.<String>get(Api.SERVER_IP + "/bd/bd_cars_cn/GetPageHandListCn")
                .params("userId", SPUtils.getInstance().getString("userId"))
                .params("queryJson", GsonUtils.toJson(queryMap))
                .params("page", pageIndex)
                .params("rows", 30)
                .execute(new AppCallback(TrailerActivity.this, null) {
                    @Override
                    public void onSuccessCallback(String response) {
                        CarBean carBean = new Gson().fromJson(response, CarBean.class);
                        List<CarBean.Car> entities = carBean.rows;
                        // An empty first page shows the empty view; an empty later page only stops
                        // load-more and keeps the rows already shown.
                        if (entities == null || entities.size() == 0) {
                            if (loadFlag == 0) {
                                mRefresh.finishRefreshWithNoMoreData();
                                mStatusView.showEmpty();
                            } else {
                                mRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            mStatusView.showContent();
                            data.addAll(entities);
                            mAdapter.notifyDataSetChanged();
                            if (loadFlag == 0) {
                                mRefresh.finishRefresh();
                            } else {
                                mRefresh.finishLoadMore();
                            }
                        }
                        // Runs for empty and non-empty pages alike: with page 2 and total 3,
                        // pageIndex becomes 3 for the next load; with page 3 and total 3 the
                        // footer is set to no more data and pageIndex stays put.
                        if (carBean.page >= carBean.total) {
                            mRefresh.setNoMoreData(true);
                        } else {
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onSuccessErrCallback(String response) {
                        super.onSuccessErrCallback(response);
                        // A failed refresh replaces the list area with the error view; a failed
                        // load-more keeps the loaded rows and only marks the footer as failed.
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
                        // Same handling as the error-response path above, here for failures
                        // reported by the request itself.
                        if (loadFlag == 0) {
                            mRefresh.finishRefresh(false);
                            mStatusView.showError();
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }
                });
    }


    @OnClick({R.id.mTrailerBack, R.id.mTrailerListSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTrailerBack:
                onBackPressed();
                break;
            case R.id.mTrailerListSearch:
                // Search reuses the full reload, so the typed plate text is read fresh and paging
                // restarts at page 1.
                initData();
                break;
        }
    }

    private void showDriverAddDialog() {
        mAddCarDialog = new AppDialog(TrailerActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddCarDialog.dismiss();
                // 注册
                ActivityUtils.startActivity(CarAddActivity.class);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddCarDialog.dismiss();
                // 搜索添加
                ActivityUtils.startActivity(CarSearchActivity.class);
            }
        });
        mAddCarDialog.setMessage("搜索添加车辆需原车主同意，注册车辆需提供相关资料。");
        mAddCarDialog.setCancleButtonText("搜索");
        mAddCarDialog.setCancleButtonTextColor(ColorUtils.getColor(R.color.text_color_gray));
        mAddCarDialog.setOkButtonText("注册");
        mAddCarDialog.setOkButtonTextColor(ColorUtils.getColor(R.color.colorAccent));
        mAddCarDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexing data by position holds because the adapter was built on this same list.
        CarBean.Car item = data.get(position);
        if (launcherSelect) {
            // In select mode only items whose ISIDLE is the string "1" can be picked; any other
            // value shows a message and the screen stays open.
            if ("1".equals(item.ISIDLE)) {
                // The name, BILLNO as id, and the weight fields go back to the caller as the
                // result, and then the screen finishes.
                Intent intent = new Intent();
                intent.putExtra("name", item.VNAME);
                intent.putExtra("id", item.BILLNO);
                intent.putExtra("suttle", item.LOADWEIGHT);
                intent.putExtra("totalWeight",item.CARSGSW);
                intent.putExtra("tare", item.TARE);
                setResult(RESULT_OK, intent);
                ActivityUtils.finishActivity(this, true);
            } else {
                T.show("当前车辆正在执行运输任务");
            }
        } else {
            Intent intent = new Intent(this, CarDetailActivity.class);
            // Passing the whole item as an extra requires CarBean.Car to be Parcelable or
            // Serializable.
            intent.putExtra("data", item);
            ActivityUtils.startActivity(intent);
        }
    }

    private void initView() {
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setHasFixedSize(true);
        // The adapter gets the same data list plus the select flag; initView runs from onCreate,
        // before the first refresh in onResume.
        mAdapter = new TrailerAdapter(R.layout.item_trailer_in, data,launcherSelect);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        // This registration is what lets autoRefresh and the load-more footer reach onRefresh and
        // onLoadMore.
        mRefresh.setOnRefreshLoadMoreListener(this);
    }
}
