/*
 * Wraps one fourth-level material category as a leaf row that carries its record for display and
 * click handling; it has no expand state because it extends BaseNode, not BaseExpandNode.
 */
package com.fenrerix.wf_wood.adapter.tree.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fenrerix.wf_wood.bean.MaterialClassBean;

import java.util.List;

public class FourthMaterialTypeNode extends BaseNode {

    private MaterialClassBean.BaseMaterialType data;

    public FourthMaterialTypeNode(MaterialClassBean.BaseMaterialType baseMaterialType) {
        this.data = baseMaterialType;
    }

    public String getTitle() {
        return data.text;
    }

    public MaterialClassBean.BaseMaterialType getData() {
        return data;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null marks the node as having no children.
        return null;
    }
}
