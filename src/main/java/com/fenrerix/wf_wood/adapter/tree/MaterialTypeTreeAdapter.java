/*
 * Renders a four-level material type tree through BaseNodeAdapter. Each node class maps to a fixed
 * item type from 1 to 4, and the constructor registers one provider for each level. The adapter
 * also holds a tree-node click listener typed by E, which callers set and read through the
 * accessors.
 */
package com.fenrerix.wf_wood.adapter.tree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fenrerix.wf_wood.adapter.tree.node.FirstMaterialTypeNode;
import com.fenrerix.wf_wood.adapter.tree.node.FourthMaterialTypeNode;
import com.fenrerix.wf_wood.adapter.tree.node.SecondMaterialTypeNode;
import com.fenrerix.wf_wood.adapter.tree.node.ThirdMaterialTypeNode;
import com.fenrerix.wf_wood.adapter.tree.provider.FirstMaterialTypeProvider;
import com.fenrerix.wf_wood.adapter.tree.provider.FourthMaterialTypeProvider;
import com.fenrerix.wf_wood.adapter.tree.provider.SecondMaterialTypeProvider;
import com.fenrerix.wf_wood.adapter.tree.provider.ThirdMaterialTypeProvider;

import java.util.List;

/**
 * Four-level tree adapter for material types
 */
public class MaterialTypeTreeAdapter<E> extends BaseNodeAdapter {
    /**
     * Public constant whose value is 110.
     */
    public final static int EXPAND_COLLAPSE_PAYLOAD = 110;
    /**
     * Stays null until setOnItemTreeNodeClickListener is called, so anyone reading it must handle
     * null.
     */
    private OnItemTreeNodeClickListener<E> mItemTreeNodeClickListener;

    /**
     * Providers are added in order from the top level down. A row renders only when a registered
     * provider reports the item type that getItemType returns for its node.
     */
    public MaterialTypeTreeAdapter() {
        //设置不同的布局
        addNodeProvider(new FirstMaterialTypeProvider());
        addNodeProvider(new SecondMaterialTypeProvider());
        addNodeProvider(new ThirdMaterialTypeProvider());
        addNodeProvider(new FourthMaterialTypeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // The instanceof checks run in a fixed order, so a node class that extends one of the
        // earlier classes takes that earlier level's type.
        BaseNode node = data.get(position);
        if (node instanceof FirstMaterialTypeNode) {
            return 1;
        } else if (node instanceof SecondMaterialTypeNode) {
            return 2;
        } else if (node instanceof ThirdMaterialTypeNode) {
            return 3;
        } else if (node instanceof FourthMaterialTypeNode) {
            return 4;
        }
        // Any other node class gets -1, which matches none of the four level types.
        return -1;
    }

    public void setOnItemTreeNodeClickListener(OnItemTreeNodeClickListener<E> onItemTreeNodeClickListener) {
        this.mItemTreeNodeClickListener = onItemTreeNodeClickListener;
    }

    /**
     * Returns the stored listener, or null if none has been set.
     */
    public OnItemTreeNodeClickListener<E> getOnItemTreeNodeClickListener() {
        return mItemTreeNodeClickListener;
    }

}
