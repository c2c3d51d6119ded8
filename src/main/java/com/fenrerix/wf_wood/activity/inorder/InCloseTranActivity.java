package com.fenrerix.wf_wood.activity.inorder;

import android.os.Bundle;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;

/**
 * 关闭调拨单
 */
public class InCloseTranActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_close_tran);
    }
}
