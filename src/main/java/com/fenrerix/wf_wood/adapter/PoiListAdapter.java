/*
 * Lists map points of interest with one row marked as selected. setChecked moves the mark and
 * redraws only the old and new rows. convert gives the selected row the location icon and blue
 * text, and every other row the circle icon and dark text. getChecked returns the marked point.
 */
package com.fenrerix.wf_wood.adapter;

import android.graphics.Color;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;

import java.util.List;

public class PoiListAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    /**
     * Both start at 0, so the first row counts as selected before any call to setChecked.
     */
    private int checkId, oldId;

    public PoiListAdapter(int layoutResId, List<PoiInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        // Compares against the holder's current position, so a row redrawn after notifyItemChanged
        // picks up the new mark.
        if (checkId == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.mItemPoiImg, R.mipmap.location);
            helper.setTextColor(R.id.mItemPoiName, Color.parseColor("#1B88EE"));
        } else {
            helper.setImageResource(R.id.mItemPoiImg, R.mipmap.circle);
            helper.setTextColor(R.id.mItemPoiName, Color.parseColor("#212832"));
        }
        helper.setText(R.id.mItemPoiName, item.name)
                .setText(R.id.mItemPoiAddress, item.address);
    }

    /**
     * Selecting the row that is already selected does nothing. Otherwise the previous index is
     * saved first so that both rows can be redrawn. For example, moving from 0 to 3 refreshes rows
     * 0 and 3 only.
     */
    public void setChecked(int index) {
        if (index == checkId) return;
        oldId = checkId;
        checkId = index;
        notifyItemChanged(oldId);
        notifyItemChanged(checkId);
    }

    /**
     * Returns null for an empty list. Otherwise checkId must still lie inside the current data, or
     * get throws.
     */
    public PoiInfo getChecked() {
        return getData().size() > 0 ? getData().get(checkId) : null;
    }
}
