/*
 * A vertical LinearLayoutManager for an EditInfosActivity3 list whose canScrollVertically always
 * returns false, so vertical drags do not scroll the list itself.
 */
package dranodor.ui.activity.nurse2.team;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 取消recyclerView滑动
 */
class NonScrollConsumablesLayoutManager extends LinearLayoutManager {
    final EditInfosActivity3 activity;

    NonScrollConsumablesLayoutManager(EditInfosActivity3 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
