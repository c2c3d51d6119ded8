/*
 * Shows material categories as a four-level tree loaded from the server and returns the chosen
 * leaf category to the caller. A refresh, started once on creation or by the search button, clears
 * the list and requests the categories under one fixed parent. The nested response is turned into
 * first- to fourth-level node objects and handed to the tree adapter. Only a tap on a fourth-level
 * node acts: a confirm dialog opens, and on confirmation the category's text and value become the
 * activity result and the screen closes.
 */
package com.fenrerix.wf_wood.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.BaseActivity;
import com.fenrerix.wf_wood.adapter.tree.MaterialTypeTreeAdapter;
import com.fenrerix.wf_wood.adapter.tree.OnItemTreeNodeClickListener;
import com.fenrerix.wf_wood.adapter.tree.node.FirstMaterialTypeNode;
import com.fenrerix.wf_wood.adapter.tree.node.FourthMaterialTypeNode;
import com.fenrerix.wf_wood.adapter.tree.node.SecondMaterialTypeNode;
import com.fenrerix.wf_wood.adapter.tree.node.ThirdMaterialTypeNode;
import com.fenrerix.wf_wood.bean.MaterialClassBean;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.global.AppCallback;
import com.fenrerix.wf_wood.widget.HorizontalDividerItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料类型列表页面
 */
public class SelectMaterialTypeActivity extends BaseActivity implements
        OnRefreshListener, OnItemTreeNodeClickListener<BaseNode> {

    @BindView(R.id.mTreeListTitle)
    TextView mTitle;
    @BindView(R.id.mTreeListSearchName)
    EditText mSearchName;
    @BindView(R.id.mTreeListRcy)
    RecyclerView rcy;
    @BindView(R.id.mTreeListStatusView)
    MultipleStatusView mStatusView;
    @BindView(R.id.mTreeListRefreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Tree adapter over BaseNode items; it reports each tap together with the node's level through
     * onItemTreeNodeClick.
     */
    private MaterialTypeTreeAdapter<BaseNode> mAdapter;
    /**
     * Holds top-level nodes only; deeper levels sit in each node's child list. Cleared on every
     * refresh and rebuilt from the response.
     */
    private List<BaseNode> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_type_list);
        ButterKnife.bind(this);
        initView();
        // Loading runs once here rather than on resume, so coming back to this screen does not
        // reload the tree.
        initData();
    }

    private void initData() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        mStatusView.showLoading();
        mRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The old tree is dropped before the request, so a failed request leaves an empty list
        // behind the status view.
        data.clear();
        mAdapter.notifyDataSetChanged();
        if (!NetworkUtils.isConnected()) {
            mStatusView.showNoNetwork();
            // The argument is a delay in milliseconds, so the no-network spinner ends about one
            // second later.
            mRefresh.finishRefresh(1000);
        } else {
            mStatusView.showLoading();
            getDataFromServer();
        }
    }

    private void getDataFromServer() {
        OkGo.<String>get(Api.SERVER_IP + "/bd/bd_material_category/CommonGet")
                .params("PK_PARENT", 4)
                .execute(new AppCallback(this, null) {
                    @Override
                    public void onSuccessCallback(String resp) {
                        MaterialClassBean bean = GsonUtils.fromJson(resp, MaterialClassBean.class);
                        List<MaterialClassBean.BaseMaterialType> typeList = bean.Result;
                        // A null or empty Result shows the empty view and builds no nodes.
                        if (CollectionUtils.isEmpty(typeList)) {
                            mRefresh.finishRefresh();
                            mStatusView.showEmpty();
                        } else {
                            // Builds the tree depth first: each node is created with an empty
                            // child list, which is then filled from ChildNodes before the node
                            // joins its parent's list. A missing or empty ChildNodes leaves the
                            // node without children, and nothing below the fourth level is read.
                            // For example, one category with two children, each having one
                            // grandchild, gives one first node, two second nodes and two third
                            // nodes.
                            for (MaterialClassBean.BaseMaterialType bmt : typeList) {
                                List<BaseNode> nodeList = new ArrayList<>();
                                FirstMaterialTypeNode firstNode = new FirstMaterialTypeNode(nodeList, bmt);
                                if (CollectionUtils.isNotEmpty(bmt.ChildNodes)) {
                                    for (MaterialClassBean.BaseMaterialType bmt2 : bmt.ChildNodes) {
                                        List<BaseNode> nodeList2 = new ArrayList<>();
                                        SecondMaterialTypeNode secondNode = new SecondMaterialTypeNode(nodeList2, bmt2);
                                        if (CollectionUtils.isNotEmpty(bmt2.ChildNodes)) {
                                            for (MaterialClassBean.BaseMaterialType bmt3 : bmt2.ChildNodes) {
                                                List<BaseNode> nodeList3 = new ArrayList<>();
                                                ThirdMaterialTypeNode thirdNode = new ThirdMaterialTypeNode(nodeList3, bmt3);
                                                if (CollectionUtils.isNotEmpty(bmt3.ChildNodes)) {
                                                    for (MaterialClassBean.BaseMaterialType bmt4 : bmt3.ChildNodes) {
                                                        // Fourth-level nodes get no child list; they are the
                                                        // leaves the click handler accepts.
                                                        FourthMaterialTypeNode fourthNode = new FourthMaterialTypeNode(bmt4);
                                                        nodeList3.add(fourthNode);
                                                    }
                                                }
                                                nodeList2.add(thirdNode);
                                            }
                                        }
                                        nodeList.add(secondNode);
                                    }
                                }
                                data.add(firstNode);
                            }

                            // The adapter receives the top-level list only after the whole tree is
                            // built.
                            mRefresh.finishRefresh();
                            mStatusView.showContent();
                            mAdapter.setList(data);
                        }
                    }

                    @Override
                    public void onSuccessErrCallback(String resp) {
                        super.onSuccessErrCallback(resp);
                        // A server-reported error and a failed request are handled alike: the
                        // refresh ends as failed and the error view is shown.
                        mRefresh.finishRefresh(false);
                        mStatusView.showError();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mRefresh.finishRefresh(false);
                        mStatusView.showError();
                    }
                });
    }

    @Override
    public void onItemTreeNodeClick(View view, BaseNode node, int level, int position) {
        // Levels 1 to 3 are ignored here. The cast holds because getDataFromServer builds every
        // level-4 item as a FourthMaterialTypeNode.
        if (level == 4) { //最后一级节点
            showConfirmDialog(((FourthMaterialTypeNode) node).getData());
        }
    }

    private void showConfirmDialog(MaterialClassBean.BaseMaterialType bmt) {
        new XPopup.Builder(this)
                .asConfirm("提示", "确定选择使用【" + bmt.text + "】吗？", () -> {
                    Intent intent = new Intent();
                    intent.putExtra("name", bmt.text);
                    intent.putExtra("id", bmt.value);
                    setResult(RESULT_OK, intent);
                    ActivityUtils.finishActivity(this);
                })
                .show();
    }

    @OnClick({R.id.mTreeListBack, R.id.mTreeListSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTreeListBack:
                ActivityUtils.finishActivity(this, true);
                break;
            case R.id.mTreeListSearch:
                // Runs the refresh again, which reloads the whole tree through onRefresh.
                mRefresh.autoRefresh();
                break;
        }
    }

    private void initView() {
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setHasFixedSize(true);
        mAdapter = new MaterialTypeTreeAdapter<>();
        mAdapter.setOnItemTreeNodeClickListener(this);
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rcy.setAdapter(mAdapter);
        rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());

        mRefresh.setEnableRefresh(true);
        // Only pull-to-refresh is active because the category request has no pages.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(this);
    }

}
