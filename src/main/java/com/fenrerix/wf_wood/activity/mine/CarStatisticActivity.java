package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 车辆统计：按客户统计车辆与运单，点开看该客户的运单
 */
public class CarStatisticActivity extends BaseActivity {
    @BindView(R.id.mListTitle)
    TextView mTitle;
    @BindView(R.id.mListRcy)
    RecyclerView rcy;
    @BindView(R.id.mListStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mListRefreshLayout)
    SmartRefreshLayout mRefresh;
    private final List<JsonObject> data = new ArrayList<>();
    private BaseQuickAdapter<JsonObject, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        mTitle.setText("车辆统计");
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.item_common_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, JsonObject item) {
                helper.setText(R.id.mItemCommonText, item.get("SUPPLIERNAME").getAsString() + "  |  车辆 "
                        + item.get("CARS").getAsInt() + "  |  运单 " + item.get("ORDERS").getAsInt());
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, CarStatisticDetailActivity.class)
                .putExtra("supplierId", data.get(position).get("PK_SUPPLIER").getAsString())));
        rcy.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
        load();
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/common/assignplan/GetCarStatistic")
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        List<JsonObject> rows = new ArrayList<>();
                        for (JsonElement row : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("rows")) {
                            rows.add(row.getAsJsonObject());
                        }
                        UiUtils.showList(data, rows, mAdapter, mStatusView);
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
