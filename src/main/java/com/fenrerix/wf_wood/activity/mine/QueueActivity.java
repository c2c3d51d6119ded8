package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.QueueDrawerAdapter;
import com.fenrerix.wf_wood.adapter.QueueTypeAdapter;
import com.fenrerix.wf_wood.bean.AppCommonEntity;
import com.fenrerix.wf_wood.bean.BaseDataBean;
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
 * 排队：排队类型，按业务类型筛选，选中后看该类型的队列
 */
public class QueueActivity extends BaseActivity {
    @BindView(R.id.mListTitle)
    TextView mTitle;
    @BindView(R.id.mListFilterRcy)
    RecyclerView mFilterRcy;
    @BindView(R.id.mListRcy)
    RecyclerView rcy;
    @BindView(R.id.mListStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mListRefreshLayout)
    SmartRefreshLayout mRefresh;
    private final List<BaseDataBean.Info> data = new ArrayList<>();
    private QueueTypeAdapter mAdapter;
    private QueueDrawerAdapter mBillTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        mTitle.setText("排队");
        List<AppCommonEntity> billTypes = new ArrayList<>();
        billTypes.add(new AppCommonEntity("全部", ""));
        billTypes.add(new AppCommonEntity("集港", "0"));
        billTypes.add(new AppCommonEntity("疏港", "1"));
        mBillTypeAdapter = new QueueDrawerAdapter(R.layout.item_weigh_drawer_type, billTypes);
        mBillTypeAdapter.setOnItemClickListener((adapter, view, position) -> mBillTypeAdapter.setCheck(position));
        mFilterRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mFilterRcy.setAdapter(mBillTypeAdapter);
        mFilterRcy.setVisibility(View.VISIBLE);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QueueTypeAdapter(R.layout.item_common_text, data);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, QueueListActivity.class);
            intent.putExtra("ItemValue", data.get(position).ItemValue);
            intent.putExtra("BILLTYPE", mBillTypeAdapter.getCheck().id);
            startActivity(intent);
        });
        rcy.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
        load();
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/ba/baseDataItemDetail/GetDictionaryByType")
                .params("typeName", "LES_QUEUE_TYPE")
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        UiUtils.showList(data, GsonUtils.fromJson(body, BaseDataBean.class).Result, mAdapter, mStatusView);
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
