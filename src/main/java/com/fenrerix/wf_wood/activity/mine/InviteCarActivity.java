package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.InviteCarAdapter;
import com.fenrerix.wf_wood.bean.InviteBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.lxj.xpopup.XPopup;
import com.fenrerix.wf_wood.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 车辆邀请：邀请与其状态；待处理的可同意或拒绝
 */
public class InviteCarActivity extends BaseActivity {
    @BindView(R.id.mListTitle)
    TextView mTitle;
    @BindView(R.id.mListRcy)
    RecyclerView rcy;
    @BindView(R.id.mListStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mListRefreshLayout)
    SmartRefreshLayout mRefresh;
    protected final List<InviteBean.InviteInfo> data = new ArrayList<>();
    private BaseQuickAdapter<InviteBean.InviteInfo, BaseViewHolder> mAdapter;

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

    protected BaseQuickAdapter<InviteBean.InviteInfo, BaseViewHolder> adapter() {
        return new InviteCarAdapter(R.layout.item_invite_car, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        mTitle.setText(title());
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = adapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("0".equals(data.get(position).CURRSTATUS)) {
                new XPopup.Builder(this).asCenterList("处理邀请", new String[]{"同意", "拒绝"},
                        (index, text) -> answer(data.get(position), index + 1)).show();
            }
        });
        rcy.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(refreshLayout -> load());
        mRefresh.setEnableLoadMore(false);
        load();
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/bd/invite/GetList")
                .params("kind", kind())
                .params("status", status())
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        UiUtils.showList(data, GsonUtils.fromJson(body, InviteBean.class).rows, mAdapter, mStatusView);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.finishRefresh();
                    }
                });
    }

    // 1 同意，2 拒绝
    private void answer(InviteBean.InviteInfo invite, int status) {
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

    @OnClick(R.id.mListBack)
    public void onBack() {
        finish();
    }
}
