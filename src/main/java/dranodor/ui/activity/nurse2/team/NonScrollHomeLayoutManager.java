/*
 * A vertical LinearLayoutManager used by EditInfosActivity3 that reports it cannot scroll
 * vertically, so the list does not scroll on its own.
 */
package dranodor.ui.activity.nurse2.team;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 取消recyclerView滑动
 */
class NonScrollHomeLayoutManager extends LinearLayoutManager {
    final EditInfosActivity3 activity;

    NonScrollHomeLayoutManager(EditInfosActivity3 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
