/*
 * Shows point-of-interest search results as name and address rows, with no selection state or
 * click wiring of its own.
 */
package com.fenrerix.wf_wood.adapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;

import java.util.List;

public class PoiSearchAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    public PoiSearchAdapter(int layoutResId, List<PoiInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        // Reuses the same view ids as the POI list rows, so both adapters can share one item
        // layout.
        helper.setText(R.id.mItemPoiName, item.name)
                .setText(R.id.mItemPoiAddress, item.address);
    }
}
