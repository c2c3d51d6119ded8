/*
 * Wraps one third-level material category as an expandable tree node, holding its child rows and
 * the category record whose text is shown as the row title.
 */
package com.fenrerix.wf_wood.adapter.tree.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fenrerix.wf_wood.bean.MaterialClassBean;

import java.util.List;

public class ThirdMaterialTypeNode extends BaseExpandNode {

    private List<BaseNode> childNode;
    private MaterialClassBean.BaseMaterialType data;

    public ThirdMaterialTypeNode(List<BaseNode> childNode, MaterialClassBean.BaseMaterialType baseMaterialType) {
        this.childNode = childNode;
        this.data = baseMaterialType;
        // Starts collapsed, so its children stay hidden until the row is tapped; the provider
        // shows the right-pointing arrow for this state.
        this.setExpanded(false);
    }

    public String getTitle() {
        return data.text;
    }

    public MaterialClassBean.BaseMaterialType getData() {
        return data;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // May be null or empty; the provider then hides the arrow and ignores taps.
        return childNode;
    }
}
