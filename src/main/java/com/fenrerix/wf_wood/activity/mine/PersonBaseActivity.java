package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.util.YWUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 基本信息：登录用户的资料
 */
public class PersonBaseActivity extends BaseActivity {
    @BindView(R.id.mFormTitle)
    TextView mTitle;
    @BindView(R.id.mFormInfo)
    TextView mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        mTitle.setText("基本信息");
        SPUtils sp = SPUtils.getInstance();
        mInfo.setText("姓名：" + sp.getString("zsname")
                + "\n账号：" + sp.getString("userAccount")
                + "\n用户类型：" + YWUtil.getUserTypeName(sp.getString("userType"))
                + "\n手机号：" + sp.getString("MOBILE")
                + "\n单位：" + sp.getString("orgName")
                + "\n部门：" + sp.getString("departmentName"));
        for (int id : new int[]{R.id.mFormField1, R.id.mFormField2, R.id.mFormField3, R.id.mFormSave}) {
            findViewById(id).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.mFormBack)
    public void onBack() {
        finish();
    }
}
