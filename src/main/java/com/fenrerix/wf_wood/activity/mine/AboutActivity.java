package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 关于：应用名称与版本
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.mFormTitle)
    TextView mTitle;
    @BindView(R.id.mFormInfo)
    TextView mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        mTitle.setText("关于我们");
        mInfo.setText(getString(R.string.app_name) + "\n版本：v " + AppUtils.getAppVersionName());
        for (int id : new int[]{R.id.mFormField1, R.id.mFormField2, R.id.mFormField3, R.id.mFormSave}) {
            findViewById(id).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.mFormBack)
    public void onBack() {
        finish();
    }
}
