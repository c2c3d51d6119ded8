/*
 * Hosts an OrderFragment for the supplier id passed in the "supplierId" extra, placed in this
 * layout's detail frame.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.fragment.OrderFragment;

/**
 * 车辆统计详情：一个客户（"supplierId"）的运单
 */
public class CarStatisticDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_statistic_detail);
        // Adds the fragment only on first creation. After a recreate the fragment manager restores
        // the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mCarStatisticDetailFrame, OrderFragment.newInstance(false, getIntent().getStringExtra("supplierId")))
                    .commit();
        }
    }
}
