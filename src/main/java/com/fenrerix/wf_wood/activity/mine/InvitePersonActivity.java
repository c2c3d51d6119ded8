/*
 * Reuses InviteCarActivity's list, tap handling and answer flow. Only the title, the kind (sent as
 * "person"), the row layout and the adapter class change.
 */
package com.fenrerix.wf_wood.activity.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.adapter.InvitePersonAdapter;
import com.fenrerix.wf_wood.bean.InviteBean;

/**
 * 人员邀请：车队邀请司机加入
 */
public class InvitePersonActivity extends InviteCarActivity {
    @Override
    protected String title() {
        return "人员邀请";
    }

    @Override
    protected String kind() {
        return "person";
    }

    @Override
    protected BaseQuickAdapter<InviteBean.InviteInfo, BaseViewHolder> adapter() {
        return new InvitePersonAdapter(R.layout.item_invite_person, data);
    }
}
