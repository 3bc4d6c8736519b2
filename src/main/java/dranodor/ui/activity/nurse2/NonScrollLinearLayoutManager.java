/*
 * Linear RecyclerView layout manager for RefundActivity2 that reports it cannot scroll vertically,
 * so its list lays out in full but never scrolls itself.
 */
package dranodor.ui.activity.nurse2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager extends LinearLayoutManager {
    final RefundActivity2 activity;

    NonScrollLinearLayoutManager(final RefundActivity2 a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public boolean canScrollVertically() { // 禁止滚动
        return false;
    }
}
