/*
 * Binds second-level category rows and expands or collapses them on tap. The arrow image follows
 * the node's expanded flag. A node with no children gets neither an arrow nor a toggle, so an
 * empty category looks and acts like a leaf.
 */
package com.fenrerix.wf_wood.adapter.tree.provider;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.adapter.tree.node.SecondMaterialTypeNode;

public class SecondMaterialTypeProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        SecondMaterialTypeNode secondNode = ((SecondMaterialTypeNode) baseNode);
        baseViewHolder.setText(R.id.title, secondNode.getTitle());

        // The image is set in both branches because a reused row may still show the arrow from its
        // previous node.
        if (secondNode.isExpanded()) {
            baseViewHolder.setImageResource(R.id.iv_arrow, R.mipmap.arrow_b);
        } else {
            baseViewHolder.setImageResource(R.id.iv_arrow, R.mipmap.arrow_r);
        }

        // Null and empty child lists both count as empty, so the arrow is hidden in either case.
        baseViewHolder.setVisible(R.id.iv_arrow, !CollectionUtils.isEmpty(baseNode.getChildNode()));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if (CollectionUtils.isNotEmpty(data.getChildNode())) {
            // No payload is passed, so unlike the first level the arrow changes by swapping images
            // in convert rather than by animation.
            getAdapter().expandOrCollapse(position);
        }
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_second;
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }

}
