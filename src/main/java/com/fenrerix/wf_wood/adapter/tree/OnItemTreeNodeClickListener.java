/*
 * Callback for a tree row click that passes the clicked view, an item of type E, a type id and the
 * position.
 */
package com.fenrerix.wf_wood.adapter.tree;

import android.view.View;

public interface OnItemTreeNodeClickListener<E> {
    void onItemTreeNodeClick(View view, E e, int typeId, int position);
}
