/*
 * Customer picker. It lists customers whose VNAME matches the search box and returns the tapped
 * one to the caller as name and id extras. Loading happens on create, on pull-to-refresh and on
 * the search button. Each load fetches page 1 with up to 100 rows through a ListCallback, which is
 * given the shared data list and the views. The screen reuses the activity_store layout and
 * SendUnitAdapter with item_common_text.
 */
package com.fenrerix.wf_wood.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.SendUnitAdapter;
import com.fenrerix.wf_wood.bean.SendUnitBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.ListCallback;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 选择客户：返回 name、id
 */
public class CustomerActivity extends BaseActivity {
    @BindView(R.id.mCustomerSearchName)
    EditText mSearchName;
    @BindView(R.id.mCustomerRcy)
    RecyclerView rcy;
    @BindView(R.id.mCustomerStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mCustomerRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * The adapter is built on this list and each ListCallback receives it, so click positions
     * index the rows the adapter shows.
     */
    private final List<SendUnitBean.SendUnit> data = new ArrayList<>();
    private SendUnitAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SendUnitAdapter(R.layout.item_common_text, data);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The result's name is the tapped row's VNAME and its id is the row's BILLNO.
            intent.putExtra("name", data.get(position).VNAME);
            intent.putExtra("id", data.get(position).BILLNO);
            setResult(RESULT_OK, intent);
            finish();
        });
        rcy.setAdapter(mAdapter);
        // Refresh reruns the search with the current text. Load-more is off because only the first
        // page is ever requested.
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
        load();
    }

    private void load() {
        // The filter is sent as a JSON object with the single key VNAME; typing wood sends
        // {"VNAME":"wood"}. Since page is always 1 and rows 100, matches beyond the first 100 are
        // not listed.
        OkGo.<String>get(Api.SERVER_IP + "/bd/bd_customer/GetList")
                .params("queryJson", GsonUtils.toJson(Collections.singletonMap("VNAME", UiUtils.getText(mSearchName))))
                .params("page", 1)
                .params("rows", 100)
                .execute(new ListCallback<SendUnitBean.SendUnit>(this, data, rcy, mStatusView, mRefresh) {
                    @Override
                    protected List<SendUnitBean.SendUnit> rows(String body) {
                        // Only the rows list of the parsed SendUnitBean is passed to ListCallback.
                        return GsonUtils.fromJson(body, SendUnitBean.class).rows;
                    }
                });
    }

    @OnClick({R.id.mCustomerBack, R.id.mCustomerListSearch})
    public void onClick(View view) {
        // Only two ids are bound to this method, so any other id is the search button, which
        // reloads with the current text.
        if (view.getId() == R.id.mCustomerBack) {
            finish();
        } else {
            load();
        }
    }
}
