/*
 * Vertical linear layout manager that reports it cannot scroll vertically, used for the nested
 * drug list inside each ExpressDetailsAdapter card; it keeps a reference to that adapter.
 */
package app.express.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 不滚动的RecyclerView
 */
class NonScrollingLayoutManager extends LinearLayoutManager {
    final ExpressDetailsAdapter adapter;

    NonScrollingLayoutManager(ExpressDetailsAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
