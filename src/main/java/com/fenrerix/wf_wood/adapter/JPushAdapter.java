/*
 * Binds push messages to rows with title, time, content and type, and shows an image area only
 * when VDEF1 holds image paths. The image view is registered as a child-click target so taps on it
 * reach the adapter's child click listener.
 */
package com.fenrerix.wf_wood.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.JPushBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.util.ImageUtlis;

import java.util.List;

public class JPushAdapter extends BaseQuickAdapter<JPushBean.JPushMessage, BaseViewHolder> {
    public JPushAdapter(@LayoutRes int layoutResId, @Nullable List<JPushBean.JPushMessage> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.mItemJPushImg);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JPushBean.JPushMessage item) {
        helper
                .setText(R.id.mItemJPushTitle, item.TITLE)
                .setText(R.id.mItemJPushTime, item.CREATIONTIME)
                .setText(R.id.mItemJPushContent, item.CONTENT)
                .setText(R.id.mItemJPushType, item.MSGTYPE)
                .setGone(R.id.mItemJPushImgLayout, StringUtils.isTrimEmpty(item.VDEF1));

        // VDEF1 holds paths joined by the pipe character, which is escaped because split takes a
        // regex. Only the first path is loaded, with loading and error placeholders. The extra
        // text view shows only when there are two or more paths; for example, "a.jpg|b.jpg" gives
        // two.
        if (!StringUtils.isTrimEmpty(item.VDEF1)) {
            String[] imgs = item.VDEF1.split("\\|");
            if (imgs != null && imgs.length > 0) {
                ImageView img = helper.getView(R.id.mItemJPushImg);
                ImageUtlis.loadImg(Api.SERVER_IMG_IP + imgs[0], img, R.mipmap.ic_notify_loading, R.mipmap.ic_notify_error);
            }
            helper.setGone(R.id.mItemJPushImgText, imgs.length > 1 ? false : true);
        }
    }
}
