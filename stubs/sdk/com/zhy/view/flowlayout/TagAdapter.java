// Stand-in for hongyang's TagAdapter (com.zhy:flowlayout-lib, not served here): the items of a
// TagFlowLayout, the view of each, and the positions selected before the user taps.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Selects the given positions and lays the tags out again. */
    public void setSelectedList(int... positions) {
        checkedPositions.clear();
        for (int position : positions) {
            checkedPositions.add(position);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
