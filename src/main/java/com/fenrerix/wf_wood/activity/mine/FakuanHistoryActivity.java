/*
 * Reuses PayHistoryActivity's payment list with its own title and pay type "2".
 */
package com.fenrerix.wf_wood.activity.mine;

/**
 * 罚款记录：支付记录中类型为罚款的
 */
public class FakuanHistoryActivity extends PayHistoryActivity {
    @Override
    protected String title() {
        return "罚款记录";
    }

    @Override
    protected String payType() {
        return "2";
    }
}
