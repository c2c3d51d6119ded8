/*
 * Lists queue types from a dictionary lookup, with a horizontal strip above the list for picking a
 * business type. Tapping a queue type opens QueueListActivity with that type's ItemValue and the
 * checked filter's id as BILLTYPE. The filter only changes what is passed on; the dictionary query
 * does not use it.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.CommonListActivity;
import com.fenrerix.wf_wood.adapter.QueueDrawerAdapter;
import com.fenrerix.wf_wood.adapter.QueueTypeAdapter;
import com.fenrerix.wf_wood.bean.AppCommonEntity;
import com.fenrerix.wf_wood.bean.BaseDataBean;
import com.fenrerix.wf_wood.global.Api;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 排队：排队类型，按业务类型筛选，选中后看该类型的队列
 */
public class QueueActivity extends CommonListActivity<BaseDataBean.Info> {
    /**
     * Adapter for the filter strip; its checked entry is read each time a queue type is tapped.
     */
    private QueueDrawerAdapter mBillTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("排队");
        List<AppCommonEntity> billTypes = new ArrayList<>();
        // The "全部" entry has an empty id, so choosing it passes an empty BILLTYPE; the other two
        // entries pass "0" and "1".
        billTypes.add(new AppCommonEntity("全部", ""));
        billTypes.add(new AppCommonEntity("集港", "0"));
        billTypes.add(new AppCommonEntity("疏港", "1"));
        mBillTypeAdapter = new QueueDrawerAdapter(R.layout.item_weigh_drawer_type, billTypes);
        // Tapping a filter only moves the check mark; the queue type list is not reloaded.
        mBillTypeAdapter.setOnItemClickListener((adapter, view, position) -> mBillTypeAdapter.setCheck(position));
        RecyclerView mFilterRcy = findViewById(R.id.mListFilterRcy);
        mFilterRcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mFilterRcy.setAdapter(mBillTypeAdapter);
        // The shared list layout's filter RecyclerView is shown explicitly on this screen.
        mFilterRcy.setVisibility(View.VISIBLE);
        // position indexes the same data list the adapter displays, so data.get(position) is the
        // tapped row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, QueueListActivity.class);
            intent.putExtra("ItemValue", data.get(position).ItemValue);
            // getCheck() is read at tap time, so the opened queue uses whichever filter was
            // selected last.
            intent.putExtra("BILLTYPE", mBillTypeAdapter.getCheck().id);
            startActivity(intent);
        });
    }

    @Override
    protected BaseQuickAdapter<BaseDataBean.Info, BaseViewHolder> adapter() {
        return new QueueTypeAdapter(R.layout.item_common_text, data);
    }

    @Override
    protected Request<String, ?> query() {
        // Queue types come from the generic dictionary endpoint, keyed by the typeName
        // LES_QUEUE_TYPE.
        return OkGo.<String>get(Api.SERVER_IP + "/ba/baseDataItemDetail/GetDictionaryByType")
                .params("typeName", "LES_QUEUE_TYPE");
    }

    @Override
    protected List<BaseDataBean.Info> rows(String body) {
        return GsonUtils.fromJson(body, BaseDataBean.class).Result;
    }
}
