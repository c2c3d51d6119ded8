/*
 * Shows each warehouse as one text row that joins its material class and name with a dash, so
 * class "X" and name "Y" give "X - Y"; a null field prints as "null".
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.StoreBean;

import java.util.List;

/**
 * 功能模块：仓库
 */
public class StoreAdapter extends BaseQuickAdapter<StoreBean.RowsBean, BaseViewHolder> {
    public StoreAdapter(int layoutResId, List<StoreBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean.RowsBean item) {
        helper.setText(R.id.mItemCommonText, item.MATCLASSNAME + " - " + item.VNAME);
    }
}
