/*
 * Lists the user's push messages through CommonListActivity and opens an image viewer when a child
 * view in an item is tapped. query() is a plain GET, and rows(String) parses the body as a
 * JPushBean. The child-click handler builds full image urls from the tapped message.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.CommonListActivity;
import com.fenrerix.wf_wood.adapter.JPushAdapter;
import com.fenrerix.wf_wood.bean.JPushBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.XPopImageLoader;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息记录：用户的推送消息，新的在前；点图片看大图
 */
public class JPushHistoryActivity extends CommonListActivity<JPushBean.JPushMessage> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("消息记录");
        // The clicked child is cast to ImageView, so any child that JPushAdapter registers for
        // clicks must be one.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> urls = new ArrayList<>();
            // VDEF1 holds image paths separated by "|", and the pipe is escaped because split
            // takes a regex; for example, "a.jpg|b.jpg" becomes two urls, each prefixed with
            // SERVER_IMG_IP.
            for (String path : data.get(position).VDEF1.split("\\|")) {
                urls.add(Api.SERVER_IMG_IP + path);
            }
            // The viewer opens at index 0, so it starts on the first image whichever one is
            // tapped; the tapped view serves as the source view.
            new XPopup.Builder(this).asImageViewer((ImageView) view, 0, urls, null, new XPopImageLoader()).show();
        });
    }

    @Override
    protected BaseQuickAdapter<JPushBean.JPushMessage, BaseViewHolder> adapter() {
        return new JPushAdapter(R.layout.item_jpush, data);
    }

    @Override
    protected Request<String, ?> query() {
        return OkGo.<String>get(Api.SERVER_IP + "/sys/jpush_message/GetList");
    }

    @Override
    protected List<JPushBean.JPushMessage> rows(String body) {
        return GsonUtils.fromJson(body, JPushBean.class).rows;
    }
}
