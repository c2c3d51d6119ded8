/*
 * Shows the fee rows for one plan taken from the launching intent and lets the user pay the plan's
 * price through WeChat. Each resume triggers a pull refresh, which clears the list and calls
 * getDataFromServer. That method fills the shared data list behind the adapter and reveals the
 * bottom bar with the price. Tapping the pay button asks the server to prepare a payment from the
 * plan's fields, and WxHelper opens WeChat pay only if the server approves. The payment outcome
 * comes back as a PayResultEvent over EventBus, which is registered from onCreate until onDestroy.
 */
package com.fenrerix.wf_wood.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.JiaoFeiAdapter;
import com.fenrerix.wf_wood.bean.JiaoFeiBean;
import com.fenrerix.wf_wood.bean.PayInfo;
import com.fenrerix.wf_wood.bean.PayListBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.EventEntity.PayResultEvent;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
import com.fenrerix.wf_wood.wxapi.WxHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 缴费
 */
public class JiaoFeiActivity extends BaseActivity
        implements OnItemClickListener, OnRefreshLoadMoreListener, OnItemChildClickListener {

    @BindView(R.id.mJiaoFeiStatusView) AppMultipleStatusView mStatusView;
    @BindView(R.id.mJiaoFeiRefreshLayout) SmartRefreshLayout mRefresh;

    @BindView(R.id.mmJiaoFeiRcy) RecyclerView rcy;
    private JiaoFeiAdapter mAdapter;
    /**
     * The adapter shares this list by reference, so every change must be followed by
     * notifyDataSetChanged for the screen to update.
     */
    private List<JiaoFeiBean.RowsBean> data = new ArrayList<>();
    private int pageIndex = 1;

    @BindView(R.id.mJiaoFeiBottomLayout) RelativeLayout mBottomLayout;
    @BindView(R.id.mJiaoFeiTotalMoney) TextView mTotalMoney;
    @BindView(R.id.mJiaoFeiPayBtn) TextView mPayBtn;

    private int indicatorIndex = 0;

    private String billNo;
    /**
     * Read from the intent's "type" extra and sent to the server as PCD_TYPE when a payment is
     * prepared.
     */
    private String pcd_type;
    /**
     * The plan passed in as the "data" extra. It supplies the list query key, the displayed total
     * and every other payment parameter, so both requests finish the activity when it is null.
     */
    private PayListBean.ResultBean resultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_fei);
        ButterKnife.bind(this);
        // EventBus throws when a subscriber is registered twice, and this check avoids that
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //点击缴费
        ClickUtils.applySingleDebouncing(mPayBtn, 1500L, v -> {
            getPrepPayInfo();
        });

        billNo = getIntent().getStringExtra("code");
        pcd_type = getIntent().getStringExtra("type");

        resultBean = (PayListBean.ResultBean) getIntent().getSerializableExtra("data");

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so the list reloads on first show and again every time the
        // activity returns to the foreground.
        mRefresh.autoRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Old rows are cleared before the request so a reload never shows stale entries. The
        // no-more-data state left by an earlier successful load is also reset.
        data.clear();
        mAdapter.notifyDataSetChanged();
        mRefresh.resetNoMoreData();
        pageIndex = 1;
        // When offline, the refresh is closed at once and the no-network state replaces the
        // emptied list.
        if (! NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishRefresh();
            return;
        }
        mStatusView.showLoading();
        // The flag tells the callbacks whether this is a refresh (0) or a load-more (1). That
        // decides which finish call runs and whether the empty or error state is shown.
        getDataFromServer(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (! NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            mRefresh.finishLoadMore(false);
            return;
        }
        getDataFromServer(1);
    }

    /**
     * 加载列表数据
     */
    private void getDataFromServer(int loadFlag) {
        mBottomLayout.setVisibility(View.GONE);
        if (resultBean == null) {
            ActivityUtils.finishActivity(this);
            return;
        }
        // The query is a JSON object sent as one queryJson parameter. The plan key comes from
        // resultBean, and ISFREE, SETTLE_TYPE and DR are fixed at 0.
        Map<String, Object> map = new HashMap<>();
        map.put("PK_ASSIGNPLAN", resultBean.PK_ASSIGNPLAN);
        map.put("ISFREE", 0);
        map.put("SETTLE_TYPE", 0);
        map.put("DR", 0);
        String queryJson = GsonUtils.toJson(map);

        OkGo.<String>get(Api.SERVER_IP + "/wxPay/fee_detail/GetList")
                .params("queryJson", queryJson)
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String s) {
                        JiaoFeiBean jiaoFeiBean = GsonUtils.fromJson(s, JiaoFeiBean.class);
                        List<JiaoFeiBean.RowsBean> rows = jiaoFeiBean.rows;
                        // An empty or missing rows list shows the empty state on a refresh; on a
                        // load-more it only ends paging.
                        if (CollectionUtils.isEmpty(rows)) {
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
                            //显示底部、数据
                            mBottomLayout.setVisibility(View.VISIBLE);
                            // The total shown is the plan's PRICE from the intent, not a sum of
                            // the loaded rows.
                            mTotalMoney.setText(resultBean.PRICE);

                            if (loadFlag == 0) {
                                mRefresh.finishRefresh();
                            } else {
                                mRefresh.finishLoadMore();
                            }
                            // Any non-empty response marks the list complete, so the footer stops
                            // offering load-more after the first page.
                            mRefresh.setNoMoreData(true);
                        }
                    }

                    // Server-reported failures and network errors are handled alike. The matching
                    // refresh or load-more is closed as failed, and only a refresh shows the error
                    // page.
                    @Override
                    public void onSuccessErrCallback(String s) {
                        super.onSuccessErrCallback(s);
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
     * Must run before the first refresh, because onRefresh and getDataFromServer use mAdapter, and
     * mRefresh gets its listener here.
     */
    private void initView() {
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setHasFixedSize(true);
        mAdapter = new JiaoFeiAdapter(R.layout.item_jiao_fei, data);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);

        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({
            R.id.mJiaoFeiBack
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mJiaoFeiBack: {
                ActivityUtils.finishActivity(this, true);
            } break;
            default:
                break;
        }
    }

    private void getPrepPayInfo() {
        if (!NetworkUtils.isConnected()) {
            com.fenrerix.wf_wood.util.T.show(R.string.no_network);
            return;
        }
        if (resultBean == null) {
            ActivityUtils.finishActivity(this);
            return;
        }
        // Every payment parameter comes from resultBean except PCD_TYPE, which is the intent's
        // type extra. The text "生成订单" is passed to AppCallback for this request.
        OkGo.<String>get(Api.SERVER_IP + "/wxPay/trade/prepare_pay")
                .params("tradeId", resultBean.BILLNO)
                .params("PAY_TYPE", resultBean.PAY_TYPE)
                .params("price", resultBean.PRICE)
                .params("PK_ORG", resultBean.PK_ORG)
                .params("PCD_TYPE", pcd_type)
                .execute(new AppCallback(this, "生成订单") {
                    @Override
                    public void onSuccessCallback(String s) {
                        PayInfo payInfo = GsonUtils.fromJson(s, PayInfo.class);
                        PayInfo.ResultBean Result = payInfo.Result;
                        // A response without Result shows a failure message and leaves the screen
                        // open for another try.
                        if (Result == null) {
                            com.fenrerix.wf_wood.util.T.showLong("预订单生成失败，请稍后再试！");
                        } else {
                            // Only a VDEF4 of "1" opens payment. Any other value, including null,
                            // shows the contact message instead.
                            if ("1".equals(Result.VDEF4)) {
                                pay(Result); //微信支付界面
                            } else {
                                com.fenrerix.wf_wood.util.T.showLong("请联系业务员进行费用审核");
                            }
                        }
                    }
                });
    }

    /**
     * 微信支付
     */
    private void pay(PayInfo.ResultBean result) {
        WxHelper.payWx(result);
    }

    /**
     * Runs on the main thread so the toasts and finish can touch the UI, and the event carries a
     * WeChat SDK BaseResp error code. Success closes the screen, while cancel and general failure
     * only show a message and leave it open; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        switch (event.getResult()) {
            case BaseResp.ErrCode.ERR_OK: {
                com.fenrerix.wf_wood.util.T.showLong("支付成功");
                ActivityUtils.finishActivity(this);
            } break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                com.fenrerix.wf_wood.util.T.showLong("取消支付");
            } break;
            case BaseResp.ErrCode.ERR_COMM: {
                com.fenrerix.wf_wood.util.T.showLong("支付失败");
            } break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding the destroyed activity and delivering pay
        // results to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
