/*
 * Lets the user pick, add and delete server addresses, then applies the chosen one. The list is
 * cached as JSON under SERVER_IP_CONFIG in CacheDoubleUtils. initData loads that JSON, or builds
 * built-in entries when it is missing, and checks the row matching currentIp. New entries return
 * from ServerIpAddActivity through onActivityResult, and long presses delete custom rows after a
 * confirmation. save writes the list back and passes the checked address to App.setBaseUrl.
 */
package com.fenrerix.wf_wood.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.adapter.ServerIpAdapter;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.bean.ServerIpBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.widget.HorizontalDividerItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务地址
 */
public class ServerIpListActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener {

    /**
     * onActivityResult checks this request code, so results from other launches are ignored.
     */
    private static final int request_add_ip = 101;
    @BindView(R.id.mServerIpListRcy)
    RecyclerView rcy;
    private ServerIpAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initView, so it is only mutated and never
     * reassigned; changes made here are what the adapter shows.
     */
    private List<ServerIpBean> data = new ArrayList<>();
    /**
     * Read once in onCreate; an empty value means no address was chosen before.
     */
    private String currentIp;
    private static final String SERVER_IP_CONFIG = "server_ip_config";

    private static final String DEFAULT_IP = "http://203.0.113.10:6001";
    private static final String DEFAULT_IP_YIDONG = "http://203.0.113.20:6001";
    private static final String DEFAULT_IP_LIANTONG = "http://203.0.113.10:6001";
    private static final String DEFAULT_IP_NEIWANG = "http://203.0.113.30:6001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_ip_list);
        ButterKnife.bind(this);
        currentIp = SPUtils.getInstance().getString("SERVER_IP", "");
        // Order matters: initData calls mAdapter.setChecked, and mAdapter stays null until
        // initView has run.
        initView();
        initData();
    }

    private void initData() {
        // A missing key reads as a value below 4, so a fresh install also takes the clearing
        // branch.
        int serverIpVersion = SPUtils.getInstance().getInt("serverIpVersion");
        // 配置版本低于 4 时清掉旧配置
        if (serverIpVersion < 4) {
            // Clears the whole CacheDoubleUtils instance, not only SERVER_IP_CONFIG. The new
            // version is stored right after, so this runs once per upgrade.
            CacheDoubleUtils.getInstance().clear();
            SPUtils.getInstance().put("serverIpVersion", 4);
        }
        String serverIpJson = CacheDoubleUtils.getInstance().getString(SERVER_IP_CONFIG);
        if (StringUtils.isTrimEmpty(serverIpJson)) {
            handleEmptyData();
        } else {
            // This local list shadows the field; only its contents are copied into the field, so
            // the adapter keeps the same list instance.
            List<ServerIpBean> data = GsonUtils.fromJson(serverIpJson, new TypeToken<List<ServerIpBean>>() {
            }.getType());
            if (CollectionUtils.isEmpty(data)) {
                handleEmptyData();
            } else {
                this.data.addAll(data);
                // With a stored choice, the row is checked by address; otherwise the first row is
                // checked.
                if (!StringUtils.isTrimEmpty(currentIp)) {
                    mAdapter.setChecked(currentIp);
                } else {
                    mAdapter.setChecked(0);
                }
            }
        }
    }

    /**
     * Builds three default rows: index 0 is Api.baseUrl[0], index 1 is DEFAULT_IP_YIDONG and index
     * 2 is DEFAULT_IP_NEIWANG. currentIp then picks which row is checked. For example, currentIp
     * equal to DEFAULT_IP_YIDONG checks row 1. Any other non-blank value is appended as a fourth
     * row and checked by address.
     */
    private void handleEmptyData() {
        ServerIpBean bean = new ServerIpBean();
        bean.ip = Api.baseUrl[0];
        bean.name = "默认地址（联通）";
        data.add(bean);
        data.add(new ServerIpBean("移动（内置）", DEFAULT_IP_YIDONG));
        data.add(new ServerIpBean("内网（内置）", DEFAULT_IP_NEIWANG));
        if (StringUtils.isTrimEmpty(currentIp)) {
            mAdapter.setChecked(0);
        } else {
            // A switch on a String compares with equals, so only exact, case-sensitive matches
            // select rows 0 to 2.
            switch (currentIp) {
                case DEFAULT_IP:
                    mAdapter.setChecked(0);
                    break;
                case DEFAULT_IP_YIDONG:
                    mAdapter.setChecked(1);
                    break;
                case DEFAULT_IP_NEIWANG:
                    mAdapter.setChecked(2);
                    break;
                default:
                    ServerIpBean bean1 = new ServerIpBean();
                    bean1.ip = currentIp;
                    bean1.name = "自定义地址";
                    data.add(bean1);
                    mAdapter.setChecked(currentIp);
                    break;
            }
        }
    }

    @OnClick({R.id.mServerIpListBack, R.id.mServerIpListAdd, R.id.mServerIpListSaveBtn})
    public void onViewClicked(View view) {
        // There is no default branch; only the three ids in the @OnClick list reach here.
        switch (view.getId()) {
            case R.id.mServerIpListBack:
                onBackPressed();
                break;
            case R.id.mServerIpListAdd:
                addNewServerIp();
                break;
            case R.id.mServerIpListSaveBtn:
                save();
                break;
        }
    }

    private void addNewServerIp() {
        Intent intent = new Intent(this, ServerIpAddActivity.class);
        // Sends the current list as JSON so the add screen can reject an address that is already
        // present.
        intent.putExtra("data", GsonUtils.toJson(data));
        ActivityUtils.startActivityForResult(this, intent, request_add_ip);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == request_add_ip && resultCode == RESULT_OK) {
            ServerIpBean newIp = (ServerIpBean) data.getSerializableExtra("newIp");
            // The entry is added to the list but not persisted; it is written to the cache only
            // when save runs.
            this.data.add(newIp);
            // The list was changed directly, not through the adapter, so the adapter must be told
            // to refresh. The new last index is size - 1, for example position 3 for four rows.
            mAdapter.notifyDataSetChanged();
            rcy.scrollToPosition(this.data.size() - 1);
        }
    }

    private void save() {
        if (CollectionUtils.isEmpty(data)) {
            T.showLong("请增加服务地址");
            return;
        }
        // A blank value means no row is checked, so nothing is saved or applied.
        String check = mAdapter.getCheckedIp();
        if (StringUtils.isTrimEmpty(check)) {
            T.showLong("请选择服务地址");
            return;
        }
        // The whole list, built-in rows included, is written before the checked address is applied
        // and the screen closes.
        saveLocalJson(GsonUtils.toJson(data));
        App.setBaseUrl(check);
        ActivityUtils.finishActivity(this);
    }

    /**
     * Synchronized on this activity, so the writes from save and from delete confirmation do not
     * overlap.
     */
    private synchronized void saveLocalJson(String json) {
        CacheDoubleUtils.getInstance().put(SERVER_IP_CONFIG, json);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A single tap checks that row; the adapter tracks which row is checked.
        mAdapter.setChecked(position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        String ip = data.get(position).ip;
        // Built-in rows and the checked row cannot be deleted. Each branch consumes the long press,
        // so no click follows it and checks the row.
        if (ip.equals(Api.baseUrl[0])) {
            T.showLong("默认地址不能删除");
            return true;
        }
        if (ip.equals(DEFAULT_IP_NEIWANG) || ip.equals(DEFAULT_IP_YIDONG) || ip.equals(DEFAULT_IP)) {
            T.showLong("内置地址不能删除");
            return true;
        }
        if (ip.equals(mAdapter.getCheckedIp())) {
            T.showLong("该地址已被选中不能删除");
            return true;
        }
        // The row is removed only after the user confirms. mAdapter.remove changes the shared data
        // list, and the list is written to the cache at once, unlike additions, which wait for
        // save.
        new XPopup.Builder(this)
                .asConfirm("提示", "确认删除该地址吗？",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ServerIpListActivity.this.mAdapter.remove(position);
                                saveLocalJson(GsonUtils.toJson(data));
                            }
                        })
                .show();
        return true;
    }

    private void initView() {
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // Declares that the RecyclerView's own size does not change with its contents.
        rcy.setHasFixedSize(true);
        mAdapter = new ServerIpAdapter(R.layout.item_server_ip, data);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setAnimationEnable(true);
        // New rows appear with a scale-in animation.
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
    }
}
