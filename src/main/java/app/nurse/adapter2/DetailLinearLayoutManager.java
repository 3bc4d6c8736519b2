/*
 * Supplies a linear layout manager for nested lists whose rows get no layout params of their own.
 * Such rows are given params that fill the list's width and wrap their content height.
 */
package app.nurse.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dranodor.ui.view.nurse2.FullyLinearLayoutManager;

class DetailLinearLayoutManager extends FullyLinearLayoutManager {
    DetailLinearLayoutManager(OrderDetailAdapter owner, Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
