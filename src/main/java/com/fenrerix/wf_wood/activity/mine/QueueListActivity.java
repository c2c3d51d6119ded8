package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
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
 * 排队列表：一种排队类型（ItemValue，空为司机所在队列）的队列，按顺序，标出自己的位置
 */
public class QueueListActivity extends BaseActivity {
    @BindView(R.id.mListTitle)
    TextView mTitle;
    @BindView(R.id.mListRcy)
    RecyclerView rcy;
    @BindView(R.id.mListStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mListRefreshLayout)
    SmartRefreshLayout mRefresh;
    // ItemName 为车号，ItemValue 为司机
    private final List<BaseDataBean.Info> data = new ArrayList<>();
    private BaseQuickAdapter<BaseDataBean.Info, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        mTitle.setText("排队列表");
        final String me = SPUtils.getInstance().getString("userId");
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<BaseDataBean.Info, BaseViewHolder>(R.layout.item_common_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, BaseDataBean.Info item) {
                helper.setText(R.id.mItemCommonText, "第" + (helper.getAdapterPosition() + 1) + "位  " + item.ItemName
                        + (me.equals(item.ItemValue) ? "（我）" : ""));
            }
        };
        rcy.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
        load();
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/pd/queue/GetQueueList")
                .params("ItemValue", getIntent().getStringExtra("ItemValue"))
                .params("BILLTYPE", getIntent().getStringExtra("BILLTYPE"))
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
