/*
 * Shows each sending unit as one text row holding its VNAME; the base adapter calls convert once
 * per bound row and nothing else is kept.
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.SendUnitBean;

import java.util.List;

public class SendUnitAdapter extends BaseQuickAdapter<SendUnitBean.SendUnit, BaseViewHolder> {
    public SendUnitAdapter(int layoutResId, List<SendUnitBean.SendUnit> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendUnitBean.SendUnit item) {
        helper.setText(R.id.mItemCommonText, item.VNAME);
    }
}
