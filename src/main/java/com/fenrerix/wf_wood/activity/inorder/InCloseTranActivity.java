/*
 * Shows the order held in App.inOrder and lets the user close it with a written reason. onCreate
 * puts the order's number and its two store names into a label. The confirm click checks the
 * reason, posts it with the order's BILLNO, and on success sets RESULT_OK and finishes. The back
 * click finishes without setting a result.
 */
package com.fenrerix.wf_wood.activity.inorder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lzy.okgo.OkGo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 关闭调拨单（App.inOrder），成功后返回 RESULT_OK
 */
public class InCloseTranActivity extends BaseActivity {
    @BindView(R.id.mInCloseInfo)
    TextView mInfo;
    @BindView(R.id.mInCloseReason)
    EditText mReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_close_tran);
        ButterKnife.bind(this);
        // App.inOrder must be set before this screen starts; if it is null, this line throws.
        mInfo.setText("派车单号：" + App.inOrder.BILLNO + "\n" + App.inOrder.SENDSTORENAME + " → " + App.inOrder.RECEIVESTORENAME);
    }

    @OnClick({R.id.mInCloseBack, R.id.mInCloseConfirm})
    public void onClick(View view) {
        if (view.getId() == R.id.mInCloseBack) {
            finish();
            return;
        }
        String reason = UiUtils.getText(mReason);
        // Whitespace-only input counts as empty, but a non-empty reason is sent exactly as typed,
        // without trimming.
        if (StringUtils.isTrimEmpty(reason)) {
            T.show("请输入关闭原因");
            return;
        }
        OkGo.<String>post(Api.SERVER_IP + "/zc/dy_assignplan_dtl/CloseOrder")
                .params("keyValue", App.inOrder.BILLNO)
                .params("reason", reason)
                .execute(new AppCallback(this, "正在提交") {
                    @Override
                    public void onSuccessCallback(String body) {
                        T.show("关闭成功");
                        // The result is set before finish so the caller receives RESULT_OK;
                        // backing out instead leaves the default canceled result.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
