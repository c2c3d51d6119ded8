/*
 * Lists invitations of one kind and lets the user accept or decline those still pending. title(),
 * kind() and status() are protected hooks that subclasses override. query() sends kind and status
 * as GET parameters, and rows(String) parses the body as an InviteBean. Tapping a row whose
 * CURRSTATUS is "0" opens a two-item menu, and answer() posts the choice and reloads the list on
 * success.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.CommonListActivity;
import com.fenrerix.wf_wood.adapter.InviteCarAdapter;
import com.fenrerix.wf_wood.bean.InviteBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.Request;

import java.util.List;

/**
 * 车辆邀请：邀请与其状态；待处理的可同意或拒绝
 */
public class InviteCarActivity extends CommonListActivity<InviteBean.InviteInfo> {
    /**
     * Read in onCreate after super.onCreate, so an override here changes the title shown.
     */
    protected String title() {
        return "车辆邀请";
    }

    protected String kind() {
        return "car";
    }

    // 空为全部状态
    protected String status() {
        return "";
    }

    @Override
    protected BaseQuickAdapter<InviteBean.InviteInfo, BaseViewHolder> adapter() {
        return new InviteCarAdapter(R.layout.item_invite_car, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, because mTitle and mAdapter are only used from that point on.
        mTitle.setText(title());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows in any other status ignore taps.
            if ("0".equals(data.get(position).CURRSTATUS)) {
                // The menu index is shifted to the answer code: item 0 sends 1 and item 1 sends 2.
                new XPopup.Builder(this).asCenterList("处理邀请", new String[]{"同意", "拒绝"},
                        (index, text) -> answer(data.get(position), index + 1)).show();
            }
        });
    }

    @Override
    protected Request<String, ?> query() {
        // kind() and status() are read each time a request is built, so a subclass override
        // changes the query.
        return OkGo.<String>get(Api.SERVER_IP + "/bd/invite/GetList")
                .params("kind", kind())
                .params("status", status());
    }

    @Override
    protected List<InviteBean.InviteInfo> rows(String body) {
        return GsonUtils.fromJson(body, InviteBean.class).rows;
    }

    // 1 同意，2 拒绝
    private void answer(InviteBean.InviteInfo invite, int status) {
        // Sends the invitation's ID with the chosen code, and reloads only after the callback
        // reports success.
        OkGo.<String>post(Api.SERVER_IP + "/bd/invite/Answer")
                .params("ID", invite.ID)
                .params("status", status)
                .execute(new AppCallback(this, "正在提交") {
                    @Override
                    public void onSuccessCallback(String body) {
                        T.show("操作成功");
                        load();
                    }
                });
    }
}
