/*
 * Reuses the shared form layout as a change-password screen, with three masked fields: the old
 * password and the new one typed twice. The save click checks locally that the old and new
 * passwords are filled and that both new entries match. It then posts to the update endpoint, and
 * the old password is checked only by the server. The back click finishes without sending
 * anything.
 */
package com.fenrerix.wf_wood.activity.mine;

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
import com.lzy.okgo.request.PostRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 修改密码：原密码由服务器校验，新密码输入两次；从登录页进入时修改所填账号的密码
 */
public class PasdActivity extends BaseActivity {
    @BindView(R.id.mFormTitle)
    TextView mTitle;
    @BindView(R.id.mFormField1)
    EditText mOld;
    @BindView(R.id.mFormField2)
    EditText mNew;
    @BindView(R.id.mFormField3)
    EditText mAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        mTitle.setText("修改密码");
        mOld.setHint("原密码");
        mNew.setHint("新密码");
        mAgain.setHint("再次输入新密码");
        // All three fields get the same input type, so every entry is masked.
        for (EditText field : new EditText[]{mOld, mNew, mAgain}) {
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @OnClick({R.id.mFormBack, R.id.mFormSave})
    public void onClick(View view) {
        if (view.getId() == R.id.mFormBack) {
            finish();
            return;
        }
        String newPassword = UiUtils.getText(mNew);
        // Only emptiness is checked; StringUtils.isEmpty does not trim, so a password made only of
        // spaces passes.
        if (StringUtils.isEmpty(UiUtils.getText(mOld)) || StringUtils.isEmpty(newPassword)) {
            T.show("请输入原密码和新密码");
            return;
        }
        // The comparison is exact; for example, "abc" and "abc " differ and stop here.
        if (!newPassword.equals(UiUtils.getText(mAgain))) {
            T.show("两次输入的新密码不一致");
            return;
        }
        PostRequest<String> request = OkGo.<String>post(Api.SERVER_IP + "/baseUser/UpdatePassword");
        // 从登录页进入时没有登录会话，修改的是登录页填写的账号
        if (getIntent().hasExtra("account")) {
            request.params("account", getIntent().getStringExtra("account"));
        }
        // The password parameters go on the same request after the optional account. The screen
        // closes only on success, so a failed change leaves the typed fields in place.
        request.params("oldPassword", UiUtils.getText(mOld))
                .params("newPassword", newPassword)
                .execute(new AppCallback(this, "正在提交") {
                    @Override
                    public void onSuccessCallback(String body) {
                        T.show("密码修改成功");
                        finish();
                    }
                });
    }
}
