package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.PayHistoryAdapter;
import com.fenrerix.wf_wood.bean.PayHistoryBean;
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
 * 缴费记录：用户的支付记录（类型、方式、状态）
 */
public class PayHistoryActivity extends BaseActivity {
    @BindView(R.id.mListTitle)
    TextView mTitle;
    @BindView(R.id.mListRcy)
    RecyclerView rcy;
    @BindView(R.id.mListStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mListRefreshLayout)
    SmartRefreshLayout mRefresh;
    private final List<PayHistoryBean.ResultBean> data = new ArrayList<>();
    private PayHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        mTitle.setText(title());
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayHistoryAdapter(R.layout.item_pay_history, data);
        rcy.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
        load();
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/wxPay/trade/GetPayHistory")
                .params("VDEF1", payType())
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        UiUtils.showList(data, GsonUtils.fromJson(body, PayHistoryBean.class).rows, mAdapter, mStatusView);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.finishRefresh();
                    }
                });
    }

    protected String title() {
        return "缴费记录";
    }

    // 支付类型，空为全部
    protected String payType() {
        return "";
    }

    @OnClick(R.id.mListBack)
    public void onBack() {
        finish();
    }
}
