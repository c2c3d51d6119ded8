/*
 * Subject side of list multi-select: an implementer keeps registered observers and passes each
 * selection change to them through notifySelectChanged.
 */
package com.fenrerix.wf_wood.global;

import java.util.List;

/**
 * 列表多选的被观察者
 */
public interface RecyclerViewMultiSelectObservable<T> {
    void notifySelectChanged(List<T> selectPositions);

    void addMultiSelectObserver(RecyclerViewMultiSelectObserver<T> observer);

    void removeMultiSelectObserver(RecyclerViewMultiSelectObserver<T> observer);
}
