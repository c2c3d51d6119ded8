/*
 * Read-only screen that reuses the form layout. After binding, it hides the three input fields and
 * the save button, leaving the title and info text for subclasses to fill; back finishes the
 * activity.
 */
package com.fenrerix.wf_wood.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrerix.wf_wood.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 只读信息页（activity_form 去掉输入框和保存）：子类给出标题和信息
 */
public class FormInfoActivity extends BaseActivity {
    @BindView(R.id.mFormTitle)
    protected TextView mTitle;
    @BindView(R.id.mFormInfo)
    protected TextView mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        ButterKnife.bind(this);
        // These ids must exist in activity_form, because findViewById returning null for any of
        // them would make setVisibility throw.
        for (int id : new int[]{R.id.mFormField1, R.id.mFormField2, R.id.mFormField3, R.id.mFormSave}) {
            findViewById(id).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.mFormBack)
    public void onBack() {
        finish();
    }
}
