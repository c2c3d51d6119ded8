/*
 * Shows a paged, pull-to-refresh list of vehicles loaded from the server, and either opens a
 * vehicle's detail screen or, when launched for selection, hands the chosen vehicle back to the
 * caller. Three intent extras read in onCreate set mode flags that shape the query filters, the
 * item-click behaviour and the visible controls. onResume calls initData, which triggers the
 * refresh layout; its onRefresh and onLoadMore callbacks both lead into getDataFromServer, which
 * appends rows to the list the adapter shares and advances pageIndex. initView must run before the
 * first refresh because those callbacks use mAdapter.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.CarAdapter;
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
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 车辆管理
 */
public class CarActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mCarRcy)
    RecyclerView rcy;
    @BindView(R.id.mCarStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mCarRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mCarListSerarchCarNum)
    EditText mSerarchCarNum;
    @BindView(R.id.mCarAdd)
    TextView mCarAddBtn;
    private CarAdapter mAdapter;
    /**
     * Set when a caller wants a vehicle picked and returned; it also makes a non-blank search
     * keyword mandatory and hides the add button.
     */
    private boolean launcherSelect;
    private boolean launcherTram;
    private boolean launcherEngineer;
    /**
     * Backing list handed to the adapter in initView; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<CarBean.Car> data = new ArrayList<>();
    /**
     * One-based number of the next page to request; reset to 1 on refresh and advanced only after
     * a response whose page is below its total.
     */
    private int pageIndex = 1;
    private AppDialog mAddCarDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        ButterKnife.bind(this);
        // The flags are read before initView because launcherSelect is passed into the adapter
        // there.
        launcherSelect = getIntent().getBooleanExtra("select", false);
        launcherTram = getIntent().getBooleanExtra("tram", false);
        launcherEngineer = getIntent().getBooleanExtra("engineer", false);
        initView();
        // In select mode the keyboard opens on the search box straight away, since no results load
        // until a keyword is entered.
        if (launcherSelect) {
            KeyboardUtils.showSoftInput(mSerarchCarNum);
            mCarAddBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects vehicles added in screens opened from
        // here.
        initData();
    }

    private void initData() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        mStatusView.showLoading();
        // autoRefresh calls onRefresh through the listener registered in initView, so this is
        // where the first page request starts.
        mRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is cleared before the connectivity check, so going offline shows the no-network
        // state over an empty list; resetNoMoreData re-enables load-more after an earlier last
        // page.
        data.clear();
        mAdapter.notifyDataSetChanged();
        mRefresh.resetNoMoreData();
        pageIndex = 1;
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishRefresh();
            return;
        }
        // In select mode a blank or whitespace-only keyword stops the request and shows a prompt
        // instead of results.
        if (launcherSelect && StringUtils.isTrimEmpty(UiUtils.getText(mSerarchCarNum))) {
            T.showLong("请输入关键字查询");
            mStatusView.showEmpty("请输入关键字查询");
            mRefresh.finishRefresh();
            return;
        }
        mStatusView.showLoading();
        getDataFromServer(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            // finishLoadMore(false) marks the attempt as failed; pageIndex is untouched, so the
            // next attempt requests the same page.
            mRefresh.finishLoadMore(false);
            return;
        }
        if (launcherSelect && StringUtils.isTrimEmpty(UiUtils.getText(mSerarchCarNum))) {
            T.showLong("请输入关键字查询");
            mStatusView.showEmpty("请输入关键字查询");
            mRefresh.finishLoadMore(false);
            return;
        }
        getDataFromServer(1);
    }

    /**
     * loadFlag 0 means a refresh and any other value a load-more; it decides which finish call
     * runs and whether the empty or error state replaces the list.
     */
    private void getDataFromServer(int loadFlag) {
        Map<String, Object> map = new HashMap<>();
        // The search text is always sent as VNAME, even when empty outside select mode.
        map.put("VNAME", UiUtils.getText(mSerarchCarNum));
        if (launcherSelect) {
            map.put("ENABLESTATE", 1);
        }
        if (launcherTram) {
            // 车辆信息 小车
            map.put("car_type", 1);
            // 自有车辆
            map.put("CRSPROP", 1);
        }
        // Both mode flags can add CRSPROP; this block runs second, so with tram and engineer both
        // set the value sent is 2.
        if (launcherEngineer) {
            map.put("DR", 0);
            map.put("VDEF3", 1);
            map.put("CRSPROP", 2);
            map.put("ISBLACK", 0);
        }
        // The filter map is serialized to JSON and sent as the queryJson parameter, along with the
        // user id kept in shared preferences.
        GetRequest<String> request = OkGo.<String>get(Api.SERVER_IP + "/bd/bd_Car/GetPageList").params("userId", SPUtils.getInstance().getString("userId")).params("queryJson", GsonUtils.toJson(map));
        // Thirty rows per page.
        request.params("page", pageIndex).params("rows", 30);
        // This top-level car_type (0 when selecting, 1 otherwise) is separate from the car_type
        // placed inside queryJson in tram mode.
        if (launcherSelect) {
            request.params("car_type",0);
        }else{
            request.params("car_type",1);
        }
        request.execute(new AppCallback(this, null) {
            @Override
            public void onSuccessCallback(String body) {
                CarBean carBean = new Gson().fromJson(body, CarBean.class);
                List<CarBean.Car> rows = carBean.rows;
                // An empty first page shows the empty state; an empty later page only marks the
                // end of the list.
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
                // Runs even after an empty result. Example: page 1 with total 3 moves pageIndex to
                // 2; page 3 with total 3 disables further load-more.
                if (carBean.page >= carBean.total) {
                    mRefresh.setNoMoreData(true);
                } else pageIndex++;
            }

            @Override
            public void onSuccessErrCallback(String body) {
                super.onSuccessErrCallback(body);
                // Failures on a refresh replace the list with the error state, while a failed
                // load-more keeps the rows already shown.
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

    @OnClick({R.id.mCarBack, R.id.mCarListSearch, R.id.mCarAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCarBack:
                onBackPressed();
                break;
            case R.id.mCarListSearch:
                // Search reuses initData, so it hides the keyboard and reruns the refresh with the
                // current text.
                initData();
                break;
            case R.id.mCarAdd:
                showDriverAddDialog();
                break;
        }
    }

    private void showDriverAddDialog() {
        // Both listeners read the mAddCarDialog field, which is assigned here before show, so it
        // is set by the time a click arrives.
        mAddCarDialog = new AppDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddCarDialog.dismiss();
                ActivityUtils.startActivity(CarAddActivity.class);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddCarDialog.dismiss();
                ActivityUtils.startActivity(CarSearchActivity.class);
            }
        });
        mAddCarDialog.setMessage("搜索可添加已有车辆，注册需提供相关资料。");
        mAddCarDialog.setCancleButtonText("搜索");
        mAddCarDialog.setCancleButtonTextColor(ColorUtils.getColor(R.color.text_color_gray));
        mAddCarDialog.setOkButtonText("注册");
        mAddCarDialog.setOkButtonTextColor(ColorUtils.getColor(R.color.colorAccent));
        mAddCarDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes data directly because the adapter was built on the same list.
        CarBean.Car item = data.get(position);
        if (launcherSelect) {
            // Engineer selection accepts any vehicle; otherwise only a vehicle whose ISIDLE is "1"
            // can be returned, and others show a toast.
            if (launcherEngineer) {
                setResult(item);
            } else if ("1".equals(item.ISIDLE)) {
                setResult(item);
            } else {
                T.show("当前车辆正在执行运输任务");
            }
        } else {
            Intent intent = new Intent(this, CarDetailActivity.class);
            intent.putExtra("data", item);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Returns name, id and three weight values under fixed extra keys with RESULT_OK, then
     * finishes this screen.
     */
    private void setResult(CarBean.Car item) {
        Intent intent = new Intent();
        intent.putExtra("name", item.VNAME);
        intent.putExtra("id", item.BILLNO);
        intent.putExtra("suttle", item.LOADWEIGHT);
        intent.putExtra("totalWeight", item.CARSGSW);
        intent.putExtra("tare", item.TARE);
        setResult(RESULT_OK, intent);
        ActivityUtils.finishActivity(this, true);
    }

    private void initView() {
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setHasFixedSize(true);
        // The adapter receives launcherSelect so rows can differ in select mode.
        mAdapter = new CarAdapter(R.layout.item_car, data, launcherSelect);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        mRefresh.setOnRefreshLoadMoreListener(this);
    }
}
