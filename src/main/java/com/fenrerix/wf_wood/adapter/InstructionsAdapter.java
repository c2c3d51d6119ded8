/*
 * Binds instruction documents to rows: each row gets the same PDF icon, loaded from resources
 * through ImageUtlis, plus the document's title and creation time.
 */
package com.fenrerix.wf_wood.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.InstructionsBean;
import com.fenrerix.wf_wood.util.ImageUtlis;

import java.util.List;

public class InstructionsAdapter extends BaseQuickAdapter<InstructionsBean.Instructions, BaseViewHolder> {
    public InstructionsAdapter(@LayoutRes int layoutResId, @Nullable List<InstructionsBean.Instructions> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InstructionsBean.Instructions item) {

        // The icon does not depend on the item, yet it is loaded again on each bind.
        ImageView img = helper.getView(R.id.mItemInstructionsImg);
        ImageUtlis.loadResourceImg(R.mipmap.ic_pdf, img);

        helper
                .setText(R.id.mItemInstructionsTitle, item.TITLENAME)
                .setText(R.id.mItemInstructionsTime, item.CREATIONTIME);
    }
}
