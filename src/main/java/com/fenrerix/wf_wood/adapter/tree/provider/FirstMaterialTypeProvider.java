/*
 * Binds top-level category rows in the material tree and toggles them on tap. A full bind sets the
 * title and sets the arrow angle at once. A tap asks the adapter to expand or collapse with
 * payload 0x6e, and the partial bind that follows sees that payload and only animates the arrow
 * instead of redrawing the whole row. Both paths read the expanded flag stored on the
 * FirstMaterialTypeNode.
 */
package com.fenrerix.wf_wood.adapter.tree.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.adapter.tree.node.FirstMaterialTypeNode;

import java.util.List;

public class FirstMaterialTypeProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        FirstMaterialTypeNode firstNode = ((FirstMaterialTypeNode) baseNode);
        baseViewHolder.setText(R.id.title, firstNode.getTitle());

        // Always uses the downward arrow image and shows the collapsed state by rotating it, not
        // by swapping images as the lower levels do.
        baseViewHolder.setImageResource(R.id.iv_arrow, R.mipmap.arrow_b);
        setArrowSpin(baseViewHolder, baseNode, false);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode, List<?> list) {
        // Payloads other than the integer 0x6e leave the row untouched; the value must match the
        // one passed in onClick.
        for (Object payload : list) {
            if (payload instanceof Integer && (int) payload == 0x6e) {
                setArrowSpin(baseViewHolder, baseNode, true);
            }
        }

    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean animate) {
        FirstMaterialTypeNode entity = (FirstMaterialTypeNode) data;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        // Expanded leaves the arrow at 0 degrees, pointing down; collapsed turns it -90 degrees, a
        // quarter turn counterclockwise, so it points right.
        if (entity.isExpanded()) {
            if (animate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0);
            }
        } else {
            if (animate) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(-90)
                        .start();
            } else {
                imageView.setRotation(-90);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Passes 0x6e as the payload so that the refresh of this row goes to the animated partial
        // convert.
        getAdapter().expandOrCollapse(position, true, true, 0x6e);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_first;
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }

}
