/*
 * Reuses InvitePersonActivity's list with its own heading and status "1" in place of the parent's.
 */
package com.fenrerix.wf_wood.activity.mine;

/**
 * 个人车队：司机已加入的车队（已同意的人员邀请）
 */
public class PersonActivity extends InvitePersonActivity {
    @Override
    protected String title() {
        return "个人车队";
    }

    @Override
    protected String status() {
        return "1";
    }
}
