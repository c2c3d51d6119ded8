/*
 * Wraps one top-level material category as an expandable tree node, holding its child rows and the
 * category record whose text becomes the row title. It never sets the expanded flag, so it keeps
 * the base class default.
 */
package com.fenrerix.wf_wood.adapter.tree.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fenrerix.wf_wood.bean.MaterialClassBean;

import java.util.List;

public class FirstMaterialTypeNode extends BaseExpandNode {

    private List<BaseNode> childNode;
    private MaterialClassBean.BaseMaterialType data;

    public FirstMaterialTypeNode(List<BaseNode> childNode, MaterialClassBean.BaseMaterialType baseMaterialType) {
        this.childNode = childNode;
        this.data = baseMaterialType;
    }

    public String getTitle() {
        // Throws NullPointerException if the node was built with a null category.
        return data.text;
    }

    public MaterialClassBean.BaseMaterialType getData() {
        return data;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns the same list passed to the constructor, so changes to that list change the
        // children the adapter sees.
        return childNode;
    }
}
