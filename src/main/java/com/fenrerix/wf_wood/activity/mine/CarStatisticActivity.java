/*
 * Lists vehicle and waybill counts per supplier as one text row each, and opens
 * CarStatisticDetailActivity for the supplier that is tapped. It plugs into CommonListActivity
 * through adapter(), query() and rows(String). query() is a GET with no parameters, and
 * rows(String) turns each element of the body's "rows" array into a JsonObject. The adapter and
 * the click handler both read the same inherited data list.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.CommonListActivity;
import com.fenrerix.wf_wood.global.Api;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆统计：按客户统计车辆与运单，点开看该客户的运单
 */
public class CarStatisticActivity extends CommonListActivity<JsonObject> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("车辆统计");
        // The supplier key is read from data at the clicked position; if a row has no PK_SUPPLIER,
        // get() returns null and getAsString() throws.
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, CarStatisticDetailActivity.class)
                .putExtra("supplierId", data.get(position).get("PK_SUPPLIER").getAsString())));
    }

    @Override
    protected BaseQuickAdapter<JsonObject, BaseViewHolder> adapter() {
        return new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.item_common_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, JsonObject item) {
                // Every row needs SUPPLIERNAME, CARS and ORDERS. For example,
                // {SUPPLIERNAME:"A",CARS:3,ORDERS:12} shows as "A  |  车辆 3  |  运单 12".
                helper.setText(R.id.mItemCommonText, item.get("SUPPLIERNAME").getAsString() + "  |  车辆 "
                        + item.get("CARS").getAsInt() + "  |  运单 " + item.get("ORDERS").getAsInt());
            }
        };
    }

    @Override
    protected Request<String, ?> query() {
        return OkGo.<String>get(Api.SERVER_IP + "/common/assignplan/GetCarStatistic");
    }

    @Override
    protected List<JsonObject> rows(String body) {
        List<JsonObject> rows = new ArrayList<>();
        // The whole body is parsed as a JSON object; if it has no "rows" member, getAsJsonArray
        // returns null and the loop throws.
        for (JsonElement row : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("rows")) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }
}
