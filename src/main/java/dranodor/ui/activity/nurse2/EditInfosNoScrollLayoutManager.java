/*
 * Linear layout manager for EditInfosActivity2 whose canScrollVertically always returns false, so
 * its RecyclerView never scrolls vertically by itself.
 */
package dranodor.ui.activity.nurse2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class EditInfosNoScrollLayoutManager extends LinearLayoutManager {
    final EditInfosActivity2 activity;

    EditInfosNoScrollLayoutManager(EditInfosActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    // 禁止滑动
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
