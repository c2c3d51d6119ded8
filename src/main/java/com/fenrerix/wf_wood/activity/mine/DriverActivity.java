package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.bean.DriverBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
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
 * 我的司机；选择模式（select）返回 name、pk、id（身份证号）、phone
 */
public class DriverActivity extends BaseActivity {
    @BindView(R.id.mDriverSearchName)
    EditText mSearchName;
    @BindView(R.id.mDriverRcy)
    RecyclerView rcy;
    @BindView(R.id.mDriverStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mDriverRefreshLayout)
    SmartRefreshLayout mRefresh;
    private final List<DriverBean.Driver> data = new ArrayList<>();
    private BaseQuickAdapter<DriverBean.Driver, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);
        ButterKnife.bind(this);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<DriverBean.Driver, BaseViewHolder>(R.layout.item_common_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, DriverBean.Driver item) {
                helper.setText(R.id.mItemCommonText, item.VNAME + "  |  " + item.MOBILE);
            }
        };
        if (getIntent().getBooleanExtra("select", false)) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                DriverBean.Driver driver = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("name", driver.VNAME);
                intent.putExtra("pk", driver.BILLNO);
                intent.putExtra("id", driver.IDCARD);
                intent.putExtra("phone", driver.MOBILE);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
        rcy.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
        load();
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/bd/bd_drivers/GetPageList")
                .params("queryJson", GsonUtils.toJson(Collections.singletonMap("VNAME", UiUtils.getText(mSearchName))))
                .params("page", 1)
                .params("rows", 100)
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        data.clear();
                        data.addAll(GsonUtils.fromJson(body, DriverBean.class).rows);
                        mAdapter.notifyDataSetChanged();
                        if (data.isEmpty()) {
                            mStatusView.showEmpty();
                        } else {
                            mStatusView.showContent();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.finishRefresh();
                    }
                });
    }

    @OnClick({R.id.mDriverBack, R.id.mDriverSearch})
    public void onClick(View view) {
        if (view.getId() == R.id.mDriverBack) {
            finish();
        } else {
            load();
        }
    }
}
