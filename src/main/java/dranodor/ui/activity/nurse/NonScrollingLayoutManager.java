/*
 * A vertical LinearLayoutManager whose canScrollVertically returns false, so a RecyclerView using
 * it does not scroll vertically by itself.
 */
package dranodor.ui.activity.nurse;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 禁止滑动的布局管理器
 */
class NonScrollingLayoutManager extends LinearLayoutManager {
    final OrderDetailsActivity2 activity;
    NonScrollingLayoutManager(OrderDetailsActivity2 sysPickupInfosActivity, Context context) {
        super(context);
        activity = sysPickupInfosActivity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
