/*
 * Single-choice list of AppCommonEntity options where the chosen item gets a highlight colour and
 * background. The selection is held as an object reference and starts at the first item. setCheck
 * moves it and redraws every row.
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.AppCommonEntity;

import java.util.List;

/**
 * The selection lives here, not in the items, so it stays correct across view recycling.
 */
public class WeighDrawerAdapter extends BaseQuickAdapter<AppCommonEntity, BaseViewHolder> {
    /**
     * Compared by reference in convert, so this must be an element of the current data list.
     */
    private AppCommonEntity checkEntity;

    public WeighDrawerAdapter(int layoutResId, List<AppCommonEntity> data) {
        super(layoutResId, data);
        // Preselects the first item; an empty list throws IndexOutOfBoundsException here.
        checkEntity = data.get(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCommonEntity item) {
        helper.setText(R.id.mWeighDrawerItemType, item.name);
        // This is an identity check: if the data list is replaced with new objects, no row is
        // highlighted until setCheck is called again.
        if (checkEntity == item) {
            helper.setTextColorRes(R.id.mWeighDrawerItemType, R.color.main)
                    .setBackgroundResource(R.id.mWeighDrawerItemType, R.drawable.shap_type_bg_select);
        } else {
            helper.setTextColorRes(R.id.mWeighDrawerItemType, R.color.text_color)
                    .setBackgroundResource(R.id.mWeighDrawerItemType, R.drawable.shap_type_bg);
        }
    }

    /**
     * The position indexes the current data list; an out-of-range value throws before any redraw.
     */
    public void setCheck(int selectPosition) {
        checkEntity = getData().get(selectPosition);
        // A full refresh is needed because both the old and the new highlighted rows must rebind.
        notifyDataSetChanged();
    }

    public AppCommonEntity getCheck() {
        return checkEntity;
    }
}
