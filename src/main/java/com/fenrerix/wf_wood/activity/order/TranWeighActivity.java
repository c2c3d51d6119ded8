package com.fenrerix.wf_wood.activity.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.TranWeighAdapter2;
import com.fenrerix.wf_wood.adapter.WeighPdfAdapter;
import com.fenrerix.wf_wood.bean.TranWeighBean;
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
 * 磅单：运单上报过的过磅单
 */
public class TranWeighActivity extends BaseActivity {
    @BindView(R.id.mListTitle)
    TextView mTitle;
    @BindView(R.id.mListRcy)
    RecyclerView rcy;
    @BindView(R.id.mListStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mListRefreshLayout)
    SmartRefreshLayout mRefresh;
    private final List<TranWeighBean.TranWeigh> data = new ArrayList<>();
    private TranWeighAdapter2 mAdapter;
    private WeighPdfAdapter mPdfAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        mTitle.setText("磅单 " + getIntent().getStringExtra("code"));
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TranWeighAdapter2(R.layout.item_tran_weigh, data);
        mPdfAdapter = new WeighPdfAdapter(R.layout.item_weigh_pdf, data);
        rcy.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
        load();
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/wb/weighbill/GetListByAssign")
                .params("keyValue", getIntent().getStringExtra("code"))
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        UiUtils.showList(data, GsonUtils.fromJson(body, TranWeighBean.class).rows, mAdapter, mStatusView);
                        mPdfAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.finishRefresh();
                    }
                });
    }

    // 点标题在磅单清单与 PDF 预览间切换
    @OnClick(R.id.mListTitle)
    public void onSwitch() {
        rcy.setAdapter(rcy.getAdapter() == mAdapter ? mPdfAdapter : mAdapter);
    }

    @OnClick(R.id.mListBack)
    public void onBack() {
        finish();
    }
}
