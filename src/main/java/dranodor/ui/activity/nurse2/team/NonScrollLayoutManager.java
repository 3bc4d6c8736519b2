/*
 * A vertical LinearLayoutManager for EditInfosActivity3 whose canScrollVertically always returns
 * false, keeping the list from scrolling vertically.
 */
package dranodor.ui.activity.nurse2.team;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 取消recyclerView滑动
 */
class NonScrollLayoutManager extends LinearLayoutManager {
    final EditInfosActivity3 activity;

    NonScrollLayoutManager(EditInfosActivity3 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
