/*
 * Shows which vehicle is currently bound and lets the user bind a vehicle picked in CarActivity or
 * unbind the current one. load() queries the current binding and fills the name text. post() sends
 * a bind or unbind request and calls load() again on success, so the text follows the server.
 * Picking goes through startActivityForResult, and onActivityResult posts the returned id.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.bean.TranTaskBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.lzy.okgo.OkGo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 倒运绑车：当前绑定的车辆，选择车辆绑定或解除绑定
 */
public class DYBindCarActivity extends BaseActivity {
    /**
     * Request code that ties the CarActivity result back to the bind call in onActivityResult.
     */
    private static final int request_select_car = 1004;
    @BindView(R.id.mDYBindCarName)
    TextView mCarName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dy_bind_car);
        ButterKnife.bind(this);
        load();
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/zc/dy_assignplan_dtl/queryIsGroup")
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        // A null Result and a blank CARSNAME both show the unbound text; for
                        // example, a CARSNAME of "  " trims to empty and gives "未绑定车辆".
                        TranTaskBean.ResultBean result = GsonUtils.fromJson(body, TranTaskBean.class).Result;
                        mCarName.setText(result == null || StringUtils.isTrimEmpty(result.CARSNAME) ? "未绑定车辆" : "当前车辆：" + result.CARSNAME);
                    }
                });
    }

    /**
     * Shared by bind and unbind; only the url and the carId differ between them.
     */
    private void post(String url, String carId) {
        OkGo.<String>post(Api.SERVER_IP + url)
                .params("carId", carId)
                .execute(new AppCallback(this, "正在提交") {
                    @Override
                    public void onSuccessCallback(String body) {
                        T.show("操作成功");
                        load();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection binds, so backing out of the picker leaves the binding as it
        // was. The picked vehicle id comes back in the "id" extra.
        if (requestCode == request_select_car && resultCode == RESULT_OK) {
            post("/zc/dy_bind/Bind", data.getStringExtra("id"));
        }
    }

    @OnClick({R.id.mDYBindCarBack, R.id.mDYBindCarSelect, R.id.mDYBindCarUnbind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mDYBindCarSelect:
                startActivityForResult(new Intent(this, CarActivity.class).putExtra("select", true), request_select_car);
                break;
            case R.id.mDYBindCarUnbind:
                // Unbinding sends an empty carId.
                post("/zc/dy_bind/Unbind", "");
                break;
            // Every other id wired to onClick, which here is only the back view, finishes the
            // activity.
            default:
                finish();
                break;
        }
    }
}
