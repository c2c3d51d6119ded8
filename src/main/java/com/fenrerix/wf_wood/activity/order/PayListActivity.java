package com.fenrerix.wf_wood.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.PayListAdapter;
import com.fenrerix.wf_wood.bean.PayListBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 缴费列表：运单待缴的费用，未支付的可去缴费
 */
public class PayListActivity extends BaseActivity {
    @BindView(R.id.mListTitle)
    TextView mTitle;
    @BindView(R.id.mListRcy)
    RecyclerView rcy;
    @BindView(R.id.mListStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mListRefreshLayout)
    SmartRefreshLayout mRefresh;
    private final List<PayListBean.ResultBean> data = new ArrayList<>();
    private PayListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        mTitle.setText("缴费列表 " + getIntent().getStringExtra("car"));
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayListAdapter(R.layout.item_pay_list, data);
        mAdapter.addChildClickViewIds(R.id.mItemPayListBtn);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, JiaoFeiActivity.class);
            intent.putExtra("code", getIntent().getStringExtra("code"));
            intent.putExtra("type", getIntent().getStringExtra("type"));
            intent.putExtra("data", data.get(position));
            startActivity(intent);
        });
        rcy.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
    }

    // 缴费回来后刷新支付状态
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/wxPay/trade/GetPayList")
                .params("keyValue", getIntent().getStringExtra("code"))
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        UiUtils.showList(data, GsonUtils.fromJson(body, PayListBean.class).Result, mAdapter, mStatusView);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.finishRefresh();
                    }
                });
    }

    @OnClick(R.id.mListBack)
    public void onBack() {
        finish();
    }
}
