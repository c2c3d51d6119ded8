/*
 * Binds leaf (fourth-level) category rows and passes each tap to the listener held by the tree
 * adapter, giving it the clicked view, the node, view type 4 and the position. These rows only
 * show a title and have no expand behaviour.
 */
package com.fenrerix.wf_wood.adapter.tree.provider;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.adapter.tree.MaterialTypeTreeAdapter;
import com.fenrerix.wf_wood.adapter.tree.node.FourthMaterialTypeNode;
import com.fenrerix.wf_wood.util.L;

public class FourthMaterialTypeProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        FourthMaterialTypeNode fourthNode = ((FourthMaterialTypeNode) baseNode);
        baseViewHolder.setText(R.id.title, fourthNode.getTitle());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Logs the class name of the hosting context on every tap.
        L.show("context==" + getContext().getClass().getName());
        BaseNodeAdapter adapter = getAdapter();
        // Only a MaterialTypeTreeAdapter exposes the listener; under any other adapter the tap is
        // dropped.
        if (adapter instanceof MaterialTypeTreeAdapter) {
            ((MaterialTypeTreeAdapter) adapter).getOnItemTreeNodeClickListener().onItemTreeNodeClick(view, data, getItemViewType(), position);
        }

    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_fourth;
    }

}
