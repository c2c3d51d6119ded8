/*
 * Binds vehicle invitation records to rows: the inviter's avatar, the car number, the inviter's
 * name with a user-type name looked up from SENDTYPE, the phone number, and a status label from
 * CURRSTATUS.
 */
package com.fenrerix.wf_wood.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.InviteBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.util.ImageUtlis;
import com.fenrerix.wf_wood.util.YWUtil;
import com.flyco.labelview.LabelView;

import java.util.List;

public class InviteCarAdapter extends BaseQuickAdapter<InviteBean.InviteInfo, BaseViewHolder> {
    public InviteCarAdapter(@LayoutRes int layoutResId, @Nullable List<InviteBean.InviteInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InviteBean.InviteInfo item) {

        ImageView mItemLesseePhoto = helper.getView(R.id.mItemLesseePhoto);
        // The avatar URL is the server image prefix from Api followed by INVITERIMG exactly as
        // stored in the record.
        ImageUtlis.loadAvatar(Api.SERVER_IMG_IP + item.INVITERIMG, mItemLesseePhoto);

        helper.setText(R.id.mItemLesseeCarNum, "车 号：" + item.CARNO);
        // The type name comes from YWUtil.getUserTypeName and is shown in parentheses after the
        // inviter's name.
        helper.setText(R.id.mItemLesseeName, "邀请人：" + item.INVITERNAME + "(" + YWUtil.getUserTypeName(item.SENDTYPE) + ")");
        helper.setText(R.id.mItemLesseePhone, "联系方式：" + item.INVITERTEL);

        LabelView labelView = helper.getView(R.id.mItemLesseeLabe);
        // Only CURRSTATUS "0", "1" and "2" have a label text. Other values clear the label, which
        // may hold a recycled row's text.
        if ("0".equals(item.CURRSTATUS)) {
            labelView.setText("待处理");
        } else if ("1".equals(item.CURRSTATUS)) {
            labelView.setText("已同意");
        } else if ("2".equals(item.CURRSTATUS)) {
            labelView.setText("已拒绝");
        } else {
            labelView.setText("");
        }

    }
}
