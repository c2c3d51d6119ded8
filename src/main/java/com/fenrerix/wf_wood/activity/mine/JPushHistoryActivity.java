package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.JPushAdapter;
import com.fenrerix.wf_wood.bean.JPushBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.global.XPopImageLoader;
import com.lxj.xpopup.XPopup;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 消息记录：用户的推送消息，新的在前；点图片看大图
 */
public class JPushHistoryActivity extends BaseActivity {
    @BindView(R.id.mListTitle)
    TextView mTitle;
    @BindView(R.id.mListRcy)
    RecyclerView rcy;
    @BindView(R.id.mListStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mListRefreshLayout)
    SmartRefreshLayout mRefresh;
    private final List<JPushBean.JPushMessage> data = new ArrayList<>();
    private JPushAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        mTitle.setText("消息记录");
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JPushAdapter(R.layout.item_jpush, data);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> urls = new ArrayList<>();
            for (String path : data.get(position).VDEF1.split("\\|")) {
                urls.add(Api.SERVER_IMG_IP + path);
            }
            new XPopup.Builder(this).asImageViewer((ImageView) view, 0, urls, null, new XPopImageLoader()).show();
        });
        rcy.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
        load();
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/sys/jpush_message/GetList")
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        UiUtils.showList(data, GsonUtils.fromJson(body, JPushBean.class).rows, mAdapter, mStatusView);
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
