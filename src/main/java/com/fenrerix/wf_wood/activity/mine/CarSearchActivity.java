/*
 * Looks up existing vehicles by plate number and adds a chosen one to the user's vehicles. The
 * search button runs search, which sends the trimmed plate as a JSON filter and hands the response
 * rows to UiUtils.showList with the shared data list, adapter and status view. Tapping a row asks
 * for confirmation, and add then posts that vehicle's BILLNO and closes the screen on success.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.CarAdapter;
import com.fenrerix.wf_wood.bean.CarBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 车辆查询：按车牌号查找已有车辆，加入我的车辆
 */
public class CarSearchActivity extends BaseActivity {
    @BindView(R.id.mCarSearchSearchName)
    EditText mSearchName;
    @BindView(R.id.mCarSearchRcy)
    RecyclerView rcy;
    @BindView(R.id.mCarSearchStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mCarSearchRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Passed to UiUtils.showList together with the adapter that wraps this same list.
     */
    private final List<CarBean.Car> data = new ArrayList<>();
    private CarAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_search);
        ButterKnife.bind(this);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CarAdapter(R.layout.item_car, data, false);
        // The row is looked up from data again when the dialog is confirmed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> new XPopup.Builder(this)
                .asConfirm("提示", "确定添加车辆【" + data.get(position).VNAME + "】吗？", () -> add(data.get(position)))
                .show());
        rcy.setAdapter(mAdapter);
        // Pull-to-refresh and load-more are both off, so only the first page of a search is ever
        // shown.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        // Before any search, the status view shows a prompt instead of an empty list.
        mStatusView.showEmpty("请输入车牌号查询");
    }

    private void search() {
        // Trimming first means a plate of only spaces is rejected below, and surrounding spaces
        // never reach the server.
        String plate = UiUtils.getText(mSearchName).trim();
        if (StringUtils.isEmpty(plate)) {
            T.show("请输入车牌号");
            return;
        }
        // queryJson is a one-key JSON object, e.g. plate A12345 gives {"VNAME":"A12345"}; page 1
        // with 30 rows caps the results at 30.
        OkGo.<String>get(Api.SERVER_IP + "/bd/bd_Car/SearchList")
                .params("queryJson", GsonUtils.toJson(Collections.singletonMap("VNAME", plate)))
                .params("page", 1)
                .params("rows", 30)
                .execute(new AppCallback(this, "正在查询") {
                    @Override
                    public void onSuccessCallback(String body) {
                        UiUtils.showList(data, GsonUtils.fromJson(body, CarBean.class).rows, mAdapter, mStatusView);
                    }
                });
    }

    private void add(CarBean.Car car) {
        // Only the vehicle's BILLNO is sent, as keyValue.
        OkGo.<String>post(Api.SERVER_IP + "/bd/bd_Car/AddMyCar")
                .params("keyValue", car.BILLNO)
                .execute(new AppCallback(this, "正在添加") {
                    @Override
                    public void onSuccessCallback(String body) {
                        T.show("添加成功");
                        // Closing on success returns to the previous screen without setting a
                        // result code.
                        finish();
                    }
                });
    }

    @OnClick({R.id.mCarSearchBack, R.id.mCarSearchSearch})
    public void onClick(View view) {
        if (view.getId() == R.id.mCarSearchBack) {
            finish();
        } else {
            search();
        }
    }
}
