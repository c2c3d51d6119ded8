package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;

/**
 * 绑定车辆
 */
public class DYBindCarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dy_bind_car);
    }
}
