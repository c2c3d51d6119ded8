/*
 * Shows the logged-in user's profile as read-only text built from values cached in SPUtils, with
 * the user type code turned into a name by YWUtil.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.fenrerix.wf_wood.activity.FormInfoActivity;
import com.fenrerix.wf_wood.util.YWUtil;

/**
 * 基本信息：登录用户的资料
 */
public class PersonBaseActivity extends FormInfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("基本信息");
        SPUtils sp = SPUtils.getInstance();
        // No request is made; SPUtils returns an empty string for a key that was never stored, so
        // that line shows just its label.
        mInfo.setText("姓名：" + sp.getString("zsname")
                + "\n账号：" + sp.getString("userAccount")
                + "\n用户类型：" + YWUtil.getUserTypeName(sp.getString("userType"))
                + "\n手机号：" + sp.getString("MOBILE")
                + "\n单位：" + sp.getString("orgName")
                + "\n部门：" + sp.getString("departmentName"));
    }
}
