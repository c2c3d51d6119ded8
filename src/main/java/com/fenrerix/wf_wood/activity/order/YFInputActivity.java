/*
 * Lets a driver enter a waybill's freight unit price and a memo on the shared form layout.
 * onCreate sets up two fields and hides the third. Save requires a price, posts it together with
 * the memo and the waybill's code and type, and closes the screen on success.
 */
package com.fenrerix.wf_wood.activity.order;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lzy.okgo.OkGo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 运费录入：司机上报运单的运费单价和备注，结果在运费反馈中查看
 */
public class YFInputActivity extends BaseActivity {
    /**
     * These bind to the shared form layout's generic ids, so the same layout also serves other
     * form screens.
     */
    @BindView(R.id.mFormTitle)
    TextView mTitle;
    @BindView(R.id.mFormInfo)
    TextView mInfo;
    @BindView(R.id.mFormField1)
    EditText mPrice;
    @BindView(R.id.mFormField2)
    EditText mMemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        mTitle.setText("运费录入");
        mInfo.setText("运单号：" + getIntent().getStringExtra("code"));
        mPrice.setHint("运费单价（元/吨）");
        // The keyboard accepts digits and a decimal point, which matches a price per ton such as
        // 12.5.
        mPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mMemo.setHint("备注");
        // The third form field is not bound in this class, so it is found by id here only to hide
        // it.
        findViewById(R.id.mFormField3).setVisibility(View.GONE);
    }

    @OnClick({R.id.mFormBack, R.id.mFormSave})
    public void onClick(View view) {
        if (view.getId() == R.id.mFormBack) {
            finish();
            return;
        }
        // Only the price is required; an empty memo is still sent.
        if (StringUtils.isEmpty(UiUtils.getText(mPrice))) {
            T.show("请输入运费单价");
            return;
        }
        OkGo.<String>post(Api.SERVER_IP + "/common/assignplan/SaveFreight")
                .params("keyValue", getIntent().getStringExtra("code"))
                .params("PCD_TYPE", getIntent().getStringExtra("type"))
                .params("PRICE", UiUtils.getText(mPrice))
                .params("VMEMO", UiUtils.getText(mMemo))
                .execute(new AppCallback(this, "正在提交") {
                    @Override
                    public void onSuccessCallback(String s) {
                        T.show("运费已提交");
                        // The screen closes only after a successful submit; on failure the entered
                        // values stay.
                        finish();
                    }
                });
    }
}
