package com.fenrerix.wf_wood.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.ServerIpBean;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.util.UiUtils;
import com.google.gson.reflect.TypeToken;
import com.xw.repo.XEditText;

import java.util.List;

/**
 * 自定义地址
 */
public class ServerIpAddActivity extends BaseActivity {

    @BindView(R.id.mServerIpName)
    XEditText mServerIpName;

    @BindView(R.id.mServerIpAddress)
    XEditText mServerIp;

    /**
     * The caller's existing entries, used only for the duplicate check in save. That check uses
     * CollectionUtils.isNotEmpty, so a null or empty list simply skips it.
     */
    private List<ServerIpBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_ip_add);
        ButterKnife.bind(this);
        // Moves the cursor to the end of whatever text the address field already holds, so typing
        // appends to it.
        mServerIp.setSelection(UiUtils.getText(mServerIp).length());
        String json = getIntent().getStringExtra("data");
        data = GsonUtils.fromJson(json, new TypeToken<List<ServerIpBean>>() {
        }.getType());
    }

    @OnClick({R.id.mServerIpBack, R.id.mLoginPasdBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mServerIpBack:
                onBackPressed();
                break;
            case R.id.mLoginPasdBtn:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * 保存地址
     */
    private void save() {
        String name = UiUtils.getText(mServerIpName);
        String address = UiUtils.getText(mServerIp);
        if (StringUtils.isTrimEmpty(address)) {
            T.showLong("请输入服务地址");
            return;
        }
        if ("http://".equals(address)) {
            T.showLong("请输入服务地址");
            return;
        }

        if (CollectionUtils.isNotEmpty(this.data)) {
            for (ServerIpBean bean : this.data) {
                if (address.equals(bean.ip)) {
                    T.showLong("该地址已存在");
                    return;
                }
            }
        }

        Intent intent = new Intent();

        // The name may be blank; only the address is validated. ServerIpListActivity reads this
        // back with getSerializableExtra("newIp").
        intent.putExtra("newIp", new ServerIpBean(name, address));
        setResult(RESULT_OK, intent);
        ActivityUtils.finishActivity(this);
    }
}
