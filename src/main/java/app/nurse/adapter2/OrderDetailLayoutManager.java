/*
 * Linear layout manager for NurseOrderAdapter's nested lists that never scrolls vertically and
 * gives children without their own params full width and content height.
 */
package app.nurse.adapter2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class OrderDetailLayoutManager extends LinearLayoutManager {
    final NurseOrderAdapter adapter;

    OrderDetailLayoutManager(NurseOrderAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returning false leaves vertical drags to the enclosing scrolling parent instead of this
     * list.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
