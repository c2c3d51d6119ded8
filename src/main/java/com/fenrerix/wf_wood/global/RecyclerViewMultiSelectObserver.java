/*
 * Receives the current list of selected items each time the selection changes.
 */
package com.fenrerix.wf_wood.global;

import java.util.List;

/**
 * 列表多选的观察者
 */
public interface RecyclerViewMultiSelectObserver<T> {
    void onSelectChanged(List<T> check);
}
