/*
 * Clock-in screen. On creation it asks LocationUtil for a location and loads the punch history
 * list. The punch-in and punch-out buttons post the last stored fix to the server. Location
 * results arrive through the AppLocationListener callbacks, which keep the BDLocation and show its
 * address; punching is refused until one has arrived. A successful punch reloads the history
 * through the same ListCallback path that pull-to-refresh uses.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.GsonUtils;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.PunchHistoryAdapter;
import com.fenrerix.wf_wood.bean.GetPunchBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.global.ListCallback;
import com.fenrerix.wf_wood.track.listener.AppLocationListener;
import com.fenrerix.wf_wood.util.LocationUtil;
import com.fenrerix.wf_wood.util.T;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 打卡：在设备位置上班、下班打卡，以及打卡记录
 */
public class PunchInActivity extends BaseActivity implements AppLocationListener {
    @BindView(R.id.mListTitle)
    TextView mTitle;
    @BindView(R.id.mPunchAddress)
    TextView mAddress;
    @BindView(R.id.mListRcy)
    RecyclerView rcy;
    @BindView(R.id.mListStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mListRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * The same list instance goes to the adapter and to every ListCallback, so results must be
     * written into it rather than replacing it.
     */
    private final List<GetPunchBean.PunchInfo> data = new ArrayList<>();
    private PunchHistoryAdapter mAdapter;
    /**
     * Latest location fix; it stays null until onLocationSuccess runs, and punch checks it before
     * sending.
     */
    private BDLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_in);
        ButterKnife.bind(this);
        mTitle.setText("打卡");
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PunchHistoryAdapter(R.layout.item_punch_history, data);
        rcy.setAdapter(mAdapter);
        // Pull-to-refresh reruns load; load-more is turned off because the history comes back in a
        // single request.
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
        // The location request and the first list load run independently, and either may finish
        // first.
        LocationUtil.locationSimple(this);
        load();
    }

    @Override
    public void onLocationSuccess(BDLocation location, double latitude, double longitude, String address) {
        // Only a successful result stores a location; the error callbacks below only change the
        // text, so an earlier fix stays usable.
        this.location = location;
        mAddress.setText(address);
    }

    @Override
    public void onLocationError(int errorCode, String errorMsg) {
        mAddress.setText(errorMsg);
    }

    @Override
    public void onLocationException() {
        mAddress.setText("定位失败");
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/sys/punch/GetList")
                .execute(new ListCallback<GetPunchBean.PunchInfo>(this, data, rcy, mStatusView, mRefresh) {
                    @Override
                    protected List<GetPunchBean.PunchInfo> rows(String body) {
                        return GsonUtils.fromJson(body, GetPunchBean.class).rows;
                    }
                });
    }

    // type 1 上班，2 下班
    private void punch(String type) {
        // With no fix, nothing is sent; a new location request starts so a later tap can succeed.
        if (location == null) {
            T.show("未获取到位置，请稍后再试");
            LocationUtil.locationSimple(this);
            return;
        }
        // Longitude, latitude and address are all read from one stored BDLocation, so together
        // they describe a single fix.
        OkGo.<String>post(Api.SERVER_IP + "/sys/punch/Punch")
                .params("type", type)
                .params("WLONG", location.getLongitude())
                .params("WLATI", location.getLatitude())
                .params("address", location.getAddrStr())
                .execute(new AppCallback(this, "正在打卡") {
                    @Override
                    public void onSuccessCallback(String body) {
                        T.show("打卡成功");
                        // Reloading after success brings the new punch into the history list.
                        load();
                    }
                });
    }

    @OnClick({R.id.mListBack, R.id.mPunchIn, R.id.mPunchOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mPunchIn:
                punch("1");
                break;
            case R.id.mPunchOut:
                punch("2");
                break;
            // Only three ids are registered, so this branch is reached only by mListBack, and it
            // closes the screen.
            default:
                finish();
                break;
        }
    }
}
