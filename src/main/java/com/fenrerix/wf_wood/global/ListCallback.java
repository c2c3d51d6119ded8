/*
 * Specialises AppCallback for list screens. Subclasses parse rows from a successful body; the rows
 * replace the shared data list, refresh the RecyclerView's adapter and switch the status view to
 * empty or content. The pull-to-refresh header is stopped when each request finishes.
 */
package com.fenrerix.wf_wood.global;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.util.UiUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 列表查询的回调：结果中的行换进列表（无数据显示空页），结束时收起下拉刷新
 */
public abstract class ListCallback<T> extends AppCallback {
    private final List<T> data;
    private final RecyclerView rcy;
    private final MultipleStatusView statusView;
    private final SmartRefreshLayout refresh;

    public ListCallback(Context context, List<T> data, RecyclerView rcy, MultipleStatusView statusView, SmartRefreshLayout refresh) {
        // A null loading message means no progress dialog; the refresh header shows progress
        // instead.
        super(context, null);
        this.data = data;
        this.rcy = rcy;
        this.statusView = statusView;
        this.refresh = refresh;
    }

    /**
     * Parses the successful body into rows. It is reached only after the code check has passed.
     */
    protected abstract List<? extends T> rows(String body);

    @Override
    public void onSuccessCallback(String body) {
        UiUtils.showList(data, rows(body), rcy.getAdapter(), statusView);
    }

    @Override
    public void onFinish() {
        // Runs after success and after errors alike, so the header stops either way. On failures
        // the list keeps its old rows.
        super.onFinish();
        refresh.finishRefresh();
    }
}
