/*
 * Renders queue-type choices in a drawer as single-select tags. One entry is held as the
 * selection, and convert gives that row the main colour and the selected background. setCheck
 * moves the selection and redraws every row, and getCheck hands the current choice back to the
 * caller.
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.AppCommonEntity;

import java.util.List;

/**
 * 功能模块：列队类型抽屉
 */
public class QueueDrawerAdapter extends BaseQuickAdapter<AppCommonEntity, BaseViewHolder> {

    /**
     * Compared by reference rather than equals, so the selection is tied to the exact object held
     * in the list.
     */
    private AppCommonEntity checkEntity;

    public QueueDrawerAdapter(int layoutResId, List<AppCommonEntity> data) {
        super(layoutResId, data);
        // The first entry starts selected, so the list must not be empty or get(0) throws.
        checkEntity = data.get(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCommonEntity item) {
        helper.setText(R.id.mWeighDrawerItemType, item.name);
        if (checkEntity == item) {
            helper.setTextColorRes(R.id.mWeighDrawerItemType, R.color.main)
                    .setBackgroundResource(R.id.mWeighDrawerItemType, R.drawable.shap_type_bg_select);
        } else {
            helper.setTextColorRes(R.id.mWeighDrawerItemType, R.color.text_color)
                    .setBackgroundResource(R.id.mWeighDrawerItemType, R.drawable.shap_type_bg);
        }
    }

    public void setCheck(int position) {
        checkEntity = getData().get(position);
        notifyDataSetChanged();
    }

    public AppCommonEntity getCheck() {
        return checkEntity;
    }
}
