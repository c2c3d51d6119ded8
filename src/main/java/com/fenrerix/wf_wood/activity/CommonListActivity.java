/*
 * Abstract list screen built on activity_common_list. onCreate binds the views, installs the
 * subclass adapter, turns off load-more and loads once; pull-to-refresh runs the same load again.
 * load executes the subclass request through a ListCallback that is given the shared data list and
 * the list, status and refresh views. Parsing of each response body is handed back to the subclass
 * rows method.
 */
package com.fenrerix.wf_wood.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.global.ListCallback;
import com.lzy.okgo.request.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 通用列表页（activity_common_list）：下拉刷新重新查询，无数据时显示空页；子类给出适配器、查询和结果中的行
 */
public abstract class CommonListActivity<T> extends BaseActivity {
    @BindView(R.id.mListTitle)
    protected TextView mTitle;
    @BindView(R.id.mListRcy)
    protected RecyclerView rcy;
    @BindView(R.id.mListStatusView)
    protected MultipleStatusView mStatusView;
    @BindView(R.id.mListRefreshLayout)
    protected SmartRefreshLayout mRefresh;
    /**
     * One final list handed to every ListCallback, so all loads work on the same instance.
     */
    protected final List<T> data = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> adapter();

    /**
     * Called once per load, including every pull-to-refresh, so each call produces the request
     * that will be executed.
     */
    protected abstract Request<String, ?> query();

    protected abstract List<? extends T> rows(String body);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // adapter() runs after ButterKnife binding, so subclasses can use bound views and the data
        // list inside it.
        mAdapter = adapter();
        rcy.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
        load();
    }

    protected void load() {
        query().execute(new ListCallback<T>(this, data, rcy, mStatusView, mRefresh) {
            @Override
            protected List<? extends T> rows(String body) {
                // The qualified call reaches the activity's abstract rows, not the callback's own
                // method of the same name, which would call itself.
                return CommonListActivity.this.rows(body);
            }
        });
    }

    @OnClick(R.id.mListBack)
    public void onBack() {
        finish();
    }
}
