/*
 * Opens CarActivity's vehicle list with the boolean "engineer" extra set to true.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;

/**
 * 工程车辆：车辆列表的工程车模式
 */
public class EngineerCarActivity extends CarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is put before super.onCreate, so it is already present while the parent's
        // onCreate runs.
        getIntent().putExtra("engineer", true);
        super.onCreate(savedInstanceState);
    }
}
