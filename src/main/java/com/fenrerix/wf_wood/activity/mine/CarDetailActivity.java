package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;

/**
 * 车辆详情
 */
public class CarDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
    }
}
