/*
 * Linear layout manager that refuses vertical scrolling, so the nested detail list inside each
 * order row never scrolls by itself and the outer list handles all scrolling.
 */
package app.nurse.adapter2;

import android.content.Context;

import dranodor.ui.view.nurse2.FullyLinearLayoutManager;

class NonScrollLayoutManager extends FullyLinearLayoutManager {
    final app.nurse.adapter2.OrderListAdapter2 owner;

    NonScrollLayoutManager(app.nurse.adapter2.OrderListAdapter2 owner, Context activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
