/*
 * Lists the weighing records reported for one waybill. It supplies the list base class with the
 * adapter, request and row parsing. A second adapter over the same data list shows the records as
 * PDF previews, and tapping the title switches the grid between the two adapters.
 */
package com.fenrerix.wf_wood.activity.order;

import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.CommonListActivity;
import com.fenrerix.wf_wood.adapter.TranWeighAdapter2;
import com.fenrerix.wf_wood.adapter.WeighPdfAdapter;
import com.fenrerix.wf_wood.bean.TranWeighBean;
import com.fenrerix.wf_wood.global.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.Request;

import java.util.List;

/**
 * 磅单：运单上报过的过磅单；点标题在磅单清单与 PDF 预览间切换
 */
public class TranWeighActivity extends CommonListActivity<TranWeighBean.TranWeigh> {
    /**
     * Built over the same data list as the main adapter, so switching views needs no new request.
     */
    private WeighPdfAdapter mPdfAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("磅单 " + getIntent().getStringExtra("code"));
        mPdfAdapter = new WeighPdfAdapter(R.layout.item_weigh_pdf, data);
        // The switch compares adapters by identity: if the main adapter is showing, the PDF
        // adapter replaces it, and any other adapter is replaced by the main one.
        mTitle.setOnClickListener(v -> rcy.setAdapter(rcy.getAdapter() == mAdapter ? mPdfAdapter : mAdapter));
    }

    @Override
    protected BaseQuickAdapter<TranWeighBean.TranWeigh, BaseViewHolder> adapter() {
        return new TranWeighAdapter2(R.layout.item_tran_weigh, data);
    }

    @Override
    protected Request<String, ?> query() {
        return OkGo.<String>get(Api.SERVER_IP + "/wb/weighbill/GetListByAssign")
                .params("keyValue", getIntent().getStringExtra("code"));
    }

    @Override
    protected List<TranWeighBean.TranWeigh> rows(String body) {
        // The records are read from the rows field of the response.
        return GsonUtils.fromJson(body, TranWeighBean.class).rows;
    }
}
