/*
 * Binds personal invitation records to group rows: the inviter's name with a user-type name, the
 * phone number, a status label, and an avatar loaded from the server image prefix plus INVITERIMG.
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

public class InvitePersonAdapter extends BaseQuickAdapter<InviteBean.InviteInfo, BaseViewHolder> {

    public InvitePersonAdapter(@LayoutRes int layoutResId, @Nullable List<InviteBean.InviteInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InviteBean.InviteInfo item) {

        helper.setText(R.id.item_group_name, "邀请人：" + item.INVITERNAME + "(" + YWUtil.getUserTypeName(item.SENDTYPE) + ")");
        helper.setText(R.id.item_group_phone, "联系方式：" + item.INVITERTEL);

        LabelView labelView = helper.getView(R.id.item_group_label);
        // Only "1" and "2" have their own labels; any other value, including "0" and null, gets
        // the pending label. The label is therefore set on every bind, and a reused row never
        // keeps old text.
        if ("1".equals(item.CURRSTATUS)) {
            labelView.setText("已加入");
        } else if ("2".equals(item.CURRSTATUS)) {
            labelView.setText("已拒绝");
        } else {
            labelView.setText("待处理");
        }

        ImageView imageView = helper.getView(R.id.item_group_photo);
        ImageUtlis.loadAvatar(Api.SERVER_IMG_IP + item.INVITERIMG, imageView);
    }

}
