/*
 * Lets the user enter a name, phone number and ID number on the shared form layout and saves them
 * to the server. When started with the boolean extra edit, the fields are prefilled from SPUtils.
 * After a successful save, the same SPUtils keys are overwritten, ISINFO is set to "1", and the
 * screen closes.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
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
 * 维护资料：姓名、手机号、身份证号；保存后资料即为已维护
 */
public class PersonAddActivity extends BaseActivity {
    @BindView(R.id.mFormTitle)
    TextView mTitle;
    @BindView(R.id.mFormField1)
    EditText mName;
    @BindView(R.id.mFormField2)
    EditText mPhone;
    @BindView(R.id.mFormField3)
    EditText mIdCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        mTitle.setText("维护资料");
        mName.setHint("姓名");
        mPhone.setHint("手机号");
        mIdCard.setHint("身份证号");
        // Without the edit extra the form starts empty; the prefill reads the same keys the save
        // callback writes, so editing shows the last saved values.
        if (getIntent().getBooleanExtra("edit", false)) {
            SPUtils sp = SPUtils.getInstance();
            mName.setText(sp.getString("zsname"));
            mPhone.setText(sp.getString("MOBILE"));
            mIdCard.setText(sp.getString("ENCODE"));
        }
    }

    @OnClick({R.id.mFormBack, R.id.mFormSave})
    public void onClick(View view) {
        if (view.getId() == R.id.mFormBack) {
            finish();
            return;
        }
        // Trimming makes input of only spaces count as empty in the check below, and it keeps
        // padding out of the request and out of SPUtils.
        final String name = UiUtils.getText(mName).trim();
        final String phone = UiUtils.getText(mPhone).trim();
        final String idCard = UiUtils.getText(mIdCard).trim();
        // All three fields are required; if any is empty, a toast is shown and nothing is sent.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(idCard)) {
            T.show("请填写完整资料");
            return;
        }
        // The trimmed values are final locals, so the callback stores exactly what was sent even
        // if the fields are edited while the request runs.
        OkGo.<String>post(Api.SERVER_IP + "/baseUser/SaveInfo")
                .params("REALNAME", name)
                .params("MOBILE", phone)
                .params("ENCODE", idCard)
                .execute(new AppCallback(this, "正在保存") {
                    @Override
                    public void onSuccessCallback(String body) {
                        SPUtils sp = SPUtils.getInstance();
                        sp.put("zsname", name);
                        sp.put("MOBILE", phone);
                        sp.put("ENCODE", idCard);
                        // ISINFO "1" marks the profile as filled in locally; it is written only
                        // after the server accepted the save.
                        sp.put("ISINFO", "1");
                        T.show("保存成功");
                        finish();
                    }
                });
    }
}
