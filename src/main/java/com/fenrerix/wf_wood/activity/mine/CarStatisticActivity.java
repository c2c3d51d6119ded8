package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;

/**
 * 车辆统计
 */
public class CarStatisticActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_statistic);
    }
}
