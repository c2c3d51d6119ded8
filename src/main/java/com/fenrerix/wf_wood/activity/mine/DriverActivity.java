/*
 * Lists drivers filtered by the name in the search field. When started with the boolean "select"
 * extra, it returns the tapped driver to the caller. load() fetches page 1 with up to 100 rows and
 * hands the response to ListCallback together with the shared data list and the list, status and
 * refresh views. It runs on create, on pull-to-refresh, on search and after a driver is added. The
 * add dialog builds a three-field form in code and posts it only when every field is filled.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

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
import com.fenrerix.wf_wood.global.ListCallback;
import com.fenrerix.wf_wood.util.T;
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
    /**
     * Backing list shared by the adapter, the select click handler and ListCallback; the click
     * handler reads it by position.
     */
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
                // Each row shows VNAME and MOBILE; for example, "A" and "B" show as "A  |  B".
                helper.setText(R.id.mItemCommonText, item.VNAME + "  |  " + item.MOBILE);
            }
        };
        // Without the extra, rows get no click listener, so browsing the list never ends the
        // activity.
        if (getIntent().getBooleanExtra("select", false)) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                DriverBean.Driver driver = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("name", driver.VNAME);
                // The result keys differ from the bean's field names: BILLNO is returned as "pk"
                // and IDCARD as "id".
                intent.putExtra("pk", driver.BILLNO);
                intent.putExtra("id", driver.IDCARD);
                intent.putExtra("phone", driver.MOBILE);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
        rcy.setAdapter(mAdapter);
        // Pull-to-refresh runs the same load(), so it also applies the current search text.
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        // Only refresh is enabled; load() always asks for page 1, so there is no further page to
        // load.
        mRefresh.setEnableLoadMore(false);
        load();
    }

    private void load() {
        // The search text is sent as the JSON object {"VNAME": text} in the queryJson parameter.
        OkGo.<String>get(Api.SERVER_IP + "/bd/bd_drivers/GetPageList")
                .params("queryJson", GsonUtils.toJson(Collections.singletonMap("VNAME", UiUtils.getText(mSearchName))))
                .params("page", 1)
                .params("rows", 100)
                .execute(new ListCallback<DriverBean.Driver>(this, data, rcy, mStatusView, mRefresh) {
                    @Override
                    protected List<DriverBean.Driver> rows(String body) {
                        // Parses the whole body as a DriverBean and keeps only its rows list.
                        return GsonUtils.fromJson(body, DriverBean.class).rows;
                    }
                });
    }

    // 添加司机：姓名、手机号、身份证号
    private void showAddDialog() {
        // Fields are added in the same order as hints, so child i of form is the field for
        // hints[i]; the positive button depends on that match.
        final LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        final String[] hints = {"姓名", "手机号", "身份证号"};
        for (String hint : hints) {
            EditText field = new EditText(this);
            field.setHint(hint);
            form.addView(field);
        }
        new AlertDialog.Builder(this).setTitle("添加司机").setView(form).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String[] values = new String[3];
                    // Stops at the first field that is empty after trimming, such as a name of
                    // only spaces, and names that field in the message. AlertDialog closes on any
                    // button click, so the typed values are lost.
                    for (int i = 0; i < 3; i++) {
                        values[i] = UiUtils.getText((EditText) form.getChildAt(i)).trim();
                        if (values[i].isEmpty()) {
                            T.show("请输入" + hints[i]);
                            return;
                        }
                    }
                    // The trimmed values are sent, and the list reloads only after the callback
                    // reports success.
                    OkGo.<String>post(Api.SERVER_IP + "/bd/bd_drivers/Save")
                            .params("VNAME", values[0])
                            .params("MOBILE", values[1])
                            .params("IDCARD", values[2])
                            .execute(new AppCallback(this, "正在保存") {
                                @Override
                                public void onSuccessCallback(String body) {
                                    T.show("添加成功");
                                    load();
                                }
                            });
                }).show();
    }

    @OnClick({R.id.mDriverBack, R.id.mDriverSearch, R.id.mDriverAdd})
    public void onClick(View view) {
        // The search view falls to the last branch and reloads with the current search text.
        if (view.getId() == R.id.mDriverBack) {
            finish();
        } else if (view.getId() == R.id.mDriverAdd) {
            showAddDialog();
        } else {
            load();
        }
    }
}
