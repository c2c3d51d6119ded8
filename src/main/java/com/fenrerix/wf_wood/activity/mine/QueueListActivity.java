/*
 * Shows one queue in server order for the ItemValue and BILLTYPE extras passed by QueueActivity.
 * Each row is numbered by its position, and the row whose ItemValue equals the stored userId is
 * marked.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.CommonListActivity;
import com.fenrerix.wf_wood.bean.BaseDataBean;
import com.fenrerix.wf_wood.global.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.Request;

import java.util.List;

/**
 * 排队列表：一种排队类型（ItemValue，空为司机所在队列）的队列，按顺序，标出自己的位置
 */
// ItemName 为车号，ItemValue 为司机
public class QueueListActivity extends CommonListActivity<BaseDataBean.Info> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("排队列表");
    }

    @Override
    protected BaseQuickAdapter<BaseDataBean.Info, BaseViewHolder> adapter() {
        // userId is read once when the adapter is built; SPUtils returns an empty string for a
        // missing key, so me is never null and me.equals works even when item.ItemValue is null.
        final String me = SPUtils.getInstance().getString("userId");
        return new BaseQuickAdapter<BaseDataBean.Info, BaseViewHolder>(R.layout.item_common_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, BaseDataBean.Info item) {
                // The rank is adapter position plus one, so the first row reads 第1位 followed by
                // the car number from ItemName.
                helper.setText(R.id.mItemCommonText, "第" + (helper.getAdapterPosition() + 1) + "位  " + item.ItemName
                        + (me.equals(item.ItemValue) ? "（我）" : ""));
            }
        };
    }

    @Override
    protected Request<String, ?> query() {
        // Both filters are forwarded unchanged from the intent that opened this screen.
        return OkGo.<String>get(Api.SERVER_IP + "/pd/queue/GetQueueList")
                .params("ItemValue", getIntent().getStringExtra("ItemValue"))
                .params("BILLTYPE", getIntent().getStringExtra("BILLTYPE"));
    }

    @Override
    protected List<BaseDataBean.Info> rows(String body) {
        return GsonUtils.fromJson(body, BaseDataBean.class).Result;
    }
}
