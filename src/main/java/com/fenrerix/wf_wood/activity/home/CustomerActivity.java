package com.fenrerix.wf_wood.activity.home;

import android.os.Bundle;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;

/**
 * 选择客户
 */
public class CustomerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
    }
}
