/*
 * A vertical LinearLayoutManager that reports it cannot scroll vertically, so its RecyclerView
 * never scrolls vertically on its own drags.
 */
package app.nurse.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager2 extends LinearLayoutManager {
    final NurseOrderDetailAdapter parent;

    NonScrollLinearLayoutManager2(NurseOrderDetailAdapter nurseOrderDetailAdapter, Context context) {
        super(context);
        parent = nurseOrderDetailAdapter;
    }

    @Override
    public boolean canScrollVertically() {
        // Fixed false, whatever the item count.
        return false;
    }
}
