package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.bean.CarTypeBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 选择车型：返回 name、pk
 */
public class SelectCarTypeActivity extends BaseActivity {
    @BindView(R.id.mListTitle)
    TextView mTitle;
    @BindView(R.id.mListRcy)
    RecyclerView rcy;
    @BindView(R.id.mListStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mListRefreshLayout)
    SmartRefreshLayout mRefresh;
    private final List<CarTypeBean.CarType> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        mTitle.setText("选择车型");
        rcy.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<CarTypeBean.CarType, BaseViewHolder> adapter = new BaseQuickAdapter<CarTypeBean.CarType, BaseViewHolder>(R.layout.item_common_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, CarTypeBean.CarType item) {
                helper.setText(R.id.mItemCommonText, item.VNAME);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("name", data.get(position).VNAME);
            intent.putExtra("pk", data.get(position).BILLNO);
            setResult(RESULT_OK, intent);
            finish();
        });
        rcy.setAdapter(adapter);
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        OkGo.<String>get(Api.SERVER_IP + "/bd/bd_crstype/CommonGet")
                .params("rows", 999)
                .params("page", 1)
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        data.addAll(GsonUtils.fromJson(body, CarTypeBean.class).rows);
                        adapter.notifyDataSetChanged();
                        mStatusView.showContent();
                    }
                });
    }

    @OnClick(R.id.mListBack)
    public void onBack() {
        finish();
    }
}
