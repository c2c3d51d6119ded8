/*
 * Manages the user's saved addresses. The lower list shows what the server returns, and a long
 * press deletes an entry after confirmation. The upper list holds place search results, and the
 * checked place can be saved. Through post, load reruns after every successful save or delete, so
 * the shared places and data lists that the adapters wrap are always refilled in place.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.SPUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.PoiListAdapter;
import com.fenrerix.wf_wood.adapter.PoiSearchAdapter;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 常用地址：搜索地点，选中后添加；列出与删除已有的常用地址
 */
public class AddressActivity extends BaseActivity {
    @BindView(R.id.mAddressSearchName)
    EditText mSearchName;
    @BindView(R.id.mAddressPoiRcy)
    RecyclerView mPoiRcy;
    @BindView(R.id.mAddressRcy)
    RecyclerView rcy;
    /**
     * Search results; the adapter holds this same list, so it is cleared and refilled rather than
     * replaced.
     */
    private final List<PoiInfo> places = new ArrayList<>();
    /**
     * Saved addresses, refilled in place by load for the same reason.
     */
    private final List<PoiInfo> data = new ArrayList<>();
    private PoiListAdapter mPoiAdapter;
    private PoiSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        mPoiRcy.setLayoutManager(new LinearLayoutManager(this));
        mPoiAdapter = new PoiListAdapter(R.layout.item_poi_list, places);
        // Tapping a result only marks it checked; nothing is sent until the add button is pressed.
        mPoiAdapter.setOnItemClickListener((adapter, view, position) -> mPoiAdapter.setChecked(position));
        mPoiRcy.setAdapter(mPoiAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PoiSearchAdapter(R.layout.item_poi_search, data);
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // data.get(position) is read only when the dialog is confirmed, and delete sends the
            // entry's name and address rather than an id.
            new XPopup.Builder(this).asConfirm("提示", "确认删除该地址吗？", () -> post("/bd/common_address/Delete", data.get(position))).show();
            return true;
        });
        rcy.setAdapter(mAdapter);
        load();
    }

    private void load() {
        OkGo.<String>get(Api.SERVER_IP + "/bd/common_address/GetList")
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String body) {
                        data.clear();
                        // The response is an object whose rows array Gson maps straight onto
                        // PoiInfo, so the server's field names must match PoiInfo's.
                        data.addAll(new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("rows"),
                                new TypeToken<List<PoiInfo>>() {
                                }.getType()));
                        mAdapter.notifyDataSetChanged();
                        // 有常用地址后不再提示维护
                        SPUtils.getInstance().put("ISADDRESS", data.isEmpty() ? "0" : "1");
                    }
                });
    }

    /**
     * Shared by save and delete: only the URL differs, and on success the saved list is reloaded
     * from the server rather than edited locally.
     */
    private void post(String url, PoiInfo place) {
        OkGo.<String>post(Api.SERVER_IP + url)
                .params("name", place.name)
                .params("address", place.address)
                .execute(new AppCallback(this, "正在提交") {
                    @Override
                    public void onSuccessCallback(String body) {
                        T.show("操作成功");
                        load();
                    }
                });
    }

    @OnClick({R.id.mAddressBack, R.id.mAddressSearch, R.id.mAddressAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mAddressSearch:
                PoiSearch.searchInCity(this, UiUtils.getText(mSearchName), result -> {
                    places.clear();
                    places.addAll(result);
                    // The first result is pre-checked, so add works right after a search without
                    // an extra tap.
                    mPoiAdapter.setChecked(0);
                    mPoiAdapter.notifyDataSetChanged();
                    if (places.isEmpty()) {
                        T.show("未找到相关地点");
                    }
                });
                break;
            case R.id.mAddressAdd:
                if (mPoiAdapter.getChecked() == null) {
                    T.show("请先搜索并选择地点");
                } else {
                    post("/bd/common_address/Save", mPoiAdapter.getChecked());
                }
                break;
            // Only the back button reaches default, since onClick is bound to these three ids
            // alone.
            default:
                finish();
                break;
        }
    }
}
