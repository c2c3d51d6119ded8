/*
 * Shows each base-data entry as one text row holding its ItemName; the base adapter calls convert
 * once per bound row.
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.BaseDataBean;

import java.util.List;

public class QueueTypeAdapter extends BaseQuickAdapter<BaseDataBean.Info, BaseViewHolder> {
    public QueueTypeAdapter(int layoutResId, List<BaseDataBean.Info> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseDataBean.Info item) {
        helper.setText(R.id.mItemCommonText, item.ItemName);
    }
}
