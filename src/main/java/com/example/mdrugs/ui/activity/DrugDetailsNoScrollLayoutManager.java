/*
 * Vertical list layout for the drug detail screen whose list never scrolls by itself.
 */
package com.example.mdrugs.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 不滚动的布局管理器
 */
class DrugDetailsNoScrollLayoutManager extends LinearLayoutManager {
    final DrugDetailsActivity drugDetailsActivity;

    DrugDetailsNoScrollLayoutManager(DrugDetailsActivity activity, Context context) {
        super(context);
        this.drugDetailsActivity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the RecyclerView from scrolling vertically, so drags on the list
        // do not move its items.
        return false;
    }
}
