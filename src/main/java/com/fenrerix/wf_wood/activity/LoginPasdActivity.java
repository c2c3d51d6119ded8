/*
 * Account-and-password login screen. onCreate pre-fills the account from the saved userAccount
 * preference, and onResume shows the server address setting only when the SERVER_IP_SETTING
 * preference equals "1". The login button checks both fields and posts them to the login endpoint.
 * On a valid answer, the token is stored under Authorization, the user fields are saved through
 * App.saveUser, addNetWorkHeader is called, and the home screen replaces this one. Other clicks
 * open the server list, the server setting, the password screen with the typed account, or an
 * external web page.
 */
package com.fenrerix.wf_wood.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.mine.PasdActivity;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.bean.LoginBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.xw.repo.XEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 账号密码登录
 */
public class LoginPasdActivity extends BaseActivity {
    @BindView(R.id.mLoginPasdPhone)
    XEditText mPhone;
    @BindView(R.id.mLoginPassword)
    XEditText mPassword;
    @BindView(R.id.mLoginPasdServerSettingLayout)
    LinearLayout mSettingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pasd);
        ButterKnife.bind(this);
        // Fills the account with the saved value; this class reads that key but never writes it.
        mPhone.setTextEx(SPUtils.getInstance().getString("userAccount"));
    }

    @Override
    protected void onResume() {
        // Checked on every resume rather than only in onCreate, so the layout reflects the
        // preference again whenever the user returns from another screen.
        super.onResume();
        // 服务器允许时才显示服务器地址设置
        mSettingLayout.setVisibility("1".equals(SPUtils.getInstance().getString("SERVER_IP_SETTING")) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.mLoginPassword, R.id.mLoginPasdToVerify, R.id.mLoginPasdToPasd, R.id.mLoginBeian,
            R.id.mLoginPasdNetworkSwitch, R.id.mLoginPasdBtn, R.id.mLoginPasdServerSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLoginPasdBtn:
                login();
                break;
            case R.id.mLoginPasdNetworkSwitch:
                ActivityUtils.startActivity(ServerIpListActivity.class);
                break;
            case R.id.mLoginPasdServerSetting:
                ActivityUtils.startActivity(ServerIpActivity.class);
                break;
            case R.id.mLoginPasdToPasd:
                // The trimmed account is passed as the account extra so the password screen starts
                // with it.
                ActivityUtils.startActivity(new Intent(this, PasdActivity.class).putExtra("account", UiUtils.getText(mPhone).trim()));
                break;
            case R.id.mLoginBeian:
                ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")));
                break;
            case R.id.mLoginPasdToVerify:
                // The verification entry only shows a toast pointing to password login and opens
                // no screen.
                T.show("请使用账号密码登录");
                break;
            default:
                break;
        }
    }

    private void login() {
        // The account is trimmed, but the password is sent exactly as typed, so leading or
        // trailing spaces count.
        final String account = UiUtils.getText(mPhone).trim();
        String password = UiUtils.getText(mPassword);
        if (StringUtils.isEmpty(account)) {
            T.show("请输入账号");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            T.show("请输入密码");
            return;
        }
        // Account and password go as form parameters of a POST to SERVER_IP plus the login path.
        // The overridden onSuccessCallback receives the raw response body.
        OkGo.<String>post(Api.SERVER_IP + "/baseUser/login.do")
                .params("account", account)
                .params("password", password)
                .execute(new AppCallback(this, "正在登录") {
                    @Override
                    public void onSuccessCallback(String body) {
                        LoginBean bean = GsonUtils.fromJson(body, LoginBean.class);
                        // Both a Result object and a non-blank token are required; if either is
                        // missing, the toast reports failure and nothing is stored.
                        if (bean.Result == null || StringUtils.isTrimEmpty(bean.token)) {
                            T.show("登录失败");
                            return;
                        }
                        // The token is stored first, the user fields next, and addNetWorkHeader
                        // runs only after both are saved.
                        SPUtils.getInstance().put("Authorization", bean.token);
                        LoginBean.Login l = bean.Result;
                        App.saveUser(l.ENCODE, l.USERID, l.REALNAME, l.CATEGORY, l.ACCOUNT, l.MOBILE, l.DEPARTMENTID,
                                l.DEPARTMENTNAME, l.ORGANIZEID, l.ORGANIZENAME, l.HEADICON, l.IMG_URL_BS, l.IMG_URL_CS, l.ISADDRESS, l.ISINFO);
                        App.addNetWorkHeader();
                        ActivityUtils.startActivity(HomeActivity.class);
                        // Finishing removes the login screen, so it does not stay on the back
                        // stack beneath home.
                        finish();
                    }
                });
    }
}
