/*
 * Lays out a vertical list whose canScrollVertically always returns false, so RecyclerView does
 * not scroll it vertically.
 */
package app.nurse.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dranodor.ui.view.nurse2.FullyLinearLayoutManager;

class NonScrollLayoutManager2 extends FullyLinearLayoutManager {
    final NurseOrderAdapter2 orderAdapter;

    NonScrollLayoutManager2(NurseOrderAdapter2 orderAdapter, Context context) {
        super(context);
        this.orderAdapter = orderAdapter;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // -1 and -2 are RecyclerView's MATCH_PARENT and WRAP_CONTENT, so each child fills the
        // width and wraps its height.
        return new RecyclerView.LayoutParams(-1, -2);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
