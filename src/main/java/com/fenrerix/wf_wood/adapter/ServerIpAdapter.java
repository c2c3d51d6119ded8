/*
 * Lists server addresses as radio rows. checkedIp holds the chosen address, and convert marks the
 * row whose ip equals it. Either setChecked overload updates the choice and redraws all rows, and
 * skips the redraw when the choice is unchanged.
 */
package com.fenrerix.wf_wood.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.bean.ServerIpBean;

import java.util.List;

/**
 * 功能模块：设置界面服务器IPLIST
 */
public class ServerIpAdapter extends BaseQuickAdapter<ServerIpBean, BaseViewHolder> {

    /**
     * Stays null until a setChecked call, so no row shows as checked at first.
     */
    private String checkedIp;

    public ServerIpAdapter(int layoutResId, List<ServerIpBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerIpBean item) {
        // Blank or whitespace-only names show 无.
        helper.setText(R.id.mItemServerIp, item.ip)
                .setText(R.id.mItemServerName, StringUtils.isTrimEmpty(item.name) ? "无" : item.name)
                .setImageResource(R.id.mItemServerIpRadioImage, item.ip.equals(checkedIp) ? R.mipmap.ic_radio_checked : R.mipmap.ic_radio_normal);
    }

    /**
     * 获取选中服务器IP
     *
     * @return ip
     */
    public String getCheckedIp() {
        return checkedIp;
    }

    public void setChecked(int position) {
        String ip = getData().get(position).ip;
        if (ip.equals(checkedIp)){
            return;
        }
        checkedIp = ip;
        notifyDataSetChanged();
    }
    public void setChecked(String ip) {
        // The argument must not be null, since equals is called on it.
        if (ip.equals(checkedIp)){
            return;
        }
        checkedIp = ip;
        notifyDataSetChanged();
    }
}
