/*
 * Lists photos picked for upload, loading each item's uri through Glide. Taps on the photo and on
 * its delete badge are passed to the child-click listener. The delete badge is hidden for the item
 * flagged isFirst.
 */
package com.fenrerix.wf_wood.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.AddPhotoBean;
import com.fenrerix.wf_wood.util.UiUtils;

import java.util.List;

public class PhotoAddAdapter extends BaseQuickAdapter<AddPhotoBean, BaseViewHolder> {

    public PhotoAddAdapter(int layoutResId, List<AddPhotoBean> data) {
        super(layoutResId, data);
        // Both the image and its delete badge raise child clicks, so the listener tells adding
        // from deleting by view id.
        addChildClickViewIds(R.id.mItemAddPhoto, R.id.mItemAddPhotoDelete);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddPhotoBean item) {
        Glide.with(UiUtils.getContext()).load(item.uri)
                .thumbnail(0.5f)
                .into((ImageView) helper.getView(R.id.mItemAddPhoto));

        // The isFirst row has no delete badge, so it cannot be removed through that control.
        helper.setGone(R.id.mItemAddPhotoDelete, item.isFirst);
    }
}
