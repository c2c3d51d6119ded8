/*
 * Binds each punch record to a list row: the base adapter calls convert for every bound item,
 * which fills the start and end times, each behind its label, and the start and end addresses.
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.GetPunchBean;

import java.util.List;

/**
 * 功能模块：打卡历史列表adapter
 */
public class PunchHistoryAdapter extends BaseQuickAdapter<GetPunchBean.PunchInfo, BaseViewHolder> {
    public PunchHistoryAdapter(int layoutResId, List<GetPunchBean.PunchInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPunchBean.PunchInfo item) {
        // Times get a fixed label prefix while addresses are shown as they are; a null time field
        // concatenates as the text "null".
        helper.setText(R.id.mItemPunchStartTime, "上班时间：" + item.SIGN_IN_TIME)
                .setText(R.id.mItemPunchStartAddress, item.SIGN_ADDRESS_STAER)
                .setText(R.id.mItemPunchEndTime, "下班时间：" + item.SIGN_OFF_TIME)
                .setText(R.id.mItemPunchEndAddress, item.SIGN_ADDRESS_END);
    }
}
