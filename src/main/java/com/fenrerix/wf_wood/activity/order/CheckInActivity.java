/*
 * Entry registration form. The driver enters a temperature, place of origin and phone number,
 * which are posted with the BILLNO and PCD_TYPE extras. The header text comes from
 * CheckInDetailActivity.head for the same intent.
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
 * 疫情录入：司机入厂前登记体温、来源地和联系电话
 */
public class CheckInActivity extends BaseActivity {
    @BindView(R.id.mFormTitle)
    TextView mTitle;
    @BindView(R.id.mFormInfo)
    TextView mInfo;
    @BindView(R.id.mFormField1)
    EditText mTemperature;
    @BindView(R.id.mFormField2)
    EditText mFrom;
    @BindView(R.id.mFormField3)
    EditText mTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        mTitle.setText("入厂登记");
        // The header is built from this screen's intent by CheckInDetailActivity.head, so both
        // screens show the same summary.
        mInfo.setText(CheckInDetailActivity.head(getIntent()));
        mTemperature.setHint("体温（℃）");
        // Number input with the decimal flag lets a value like 36.5 be typed, but the field can
        // still be left empty, and the check below catches that.
        mTemperature.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mFrom.setHint("来源地");
        mTel.setHint("联系电话");
        mTel.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @OnClick({R.id.mFormBack, R.id.mFormSave})
    public void onClick(View view) {
        if (view.getId() == R.id.mFormBack) {
            finish();
            return;
        }
        // Temperature and phone use isEmpty while origin uses isTrimEmpty, so only origin rejects
        // input of only spaces; the values are sent untrimmed.
        if (StringUtils.isEmpty(UiUtils.getText(mTemperature)) || StringUtils.isTrimEmpty(UiUtils.getText(mFrom))
                || StringUtils.isEmpty(UiUtils.getText(mTel))) {
            T.show("请填写完整的登记信息");
            return;
        }
        // BILLNO and PCD_TYPE are not checked here; they are forwarded as they arrived in the
        // intent.
        OkGo.<String>post(Api.SERVER_IP + "/sd/factory_registration/SaveForm")
                .params("BILLNO", getIntent().getStringExtra("BILLNO"))
                .params("PCD_TYPE", getIntent().getStringExtra("PCD_TYPE"))
                .params("TEMPERATURE", UiUtils.getText(mTemperature))
                .params("FROMADDRESS", UiUtils.getText(mFrom))
                .params("TEL", UiUtils.getText(mTel))
                .execute(new AppCallback(this, "正在提交") {
                    @Override
                    public void onSuccessCallback(String s) {
                        // The screen closes only after the server accepts the form; on failure it
                        // stays open with the entries kept.
                        T.show("登记成功");
                        finish();
                    }
                });
    }
}
