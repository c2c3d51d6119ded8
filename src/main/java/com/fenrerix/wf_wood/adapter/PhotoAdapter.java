/*
 * Shows one remote photo per row. Each item is a path appended to Api.SERVER_IMG_IP and loaded
 * into mItemPhoto through ImageUtlis.
 */
package com.fenrerix.wf_wood.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.util.ImageUtlis;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Plain prefixing: items must be paths relative to the image server, since a full URL
        // would end up after the server prefix.
        ImageUtlis.loadImg(Api.SERVER_IMG_IP + item, helper.getView(R.id.mItemPhoto));
    }
}
