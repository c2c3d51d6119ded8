/*
 * Picker screen that loads car types in a single request. It returns the tapped type to the caller
 * through setResult with the extras name (VNAME) and pk (BILLNO), then closes.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.CommonListActivity;
import com.fenrerix.wf_wood.bean.CarTypeBean;
import com.fenrerix.wf_wood.global.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.Request;

import java.util.List;

/**
 * 选择车型：返回 name、pk
 */
public class SelectCarTypeActivity extends CommonListActivity<CarTypeBean.CarType> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("选择车型");
        // Pull-to-refresh is disabled, so the user cannot query again from here.
        mRefresh.setEnableRefresh(false);
        mAdapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("name", data.get(position).VNAME);
            intent.putExtra("pk", data.get(position).BILLNO);
            // RESULT_OK is set only on a tap; backing out leaves the caller with Android's default
            // canceled result and no extras.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected BaseQuickAdapter<CarTypeBean.CarType, BaseViewHolder> adapter() {
        return new BaseQuickAdapter<CarTypeBean.CarType, BaseViewHolder>(R.layout.item_common_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, CarTypeBean.CarType item) {
                helper.setText(R.id.mItemCommonText, item.VNAME);
            }
        };
    }

    @Override
    protected Request<String, ?> query() {
        // rows 999 on page 1 asks for everything as one page; a list with more than 999 types
        // would be cut at that count.
        return OkGo.<String>get(Api.SERVER_IP + "/bd/bd_crstype/CommonGet")
                .params("rows", 999)
                .params("page", 1);
    }

    @Override
    protected List<CarTypeBean.CarType> rows(String body) {
        return GsonUtils.fromJson(body, CarTypeBean.class).rows;
    }
}
