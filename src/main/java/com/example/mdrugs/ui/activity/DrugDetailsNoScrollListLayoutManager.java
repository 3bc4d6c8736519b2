/*
 * Vertical list layout used on the drug detail screen that disables the list's own vertical
 * scrolling.
 */
package com.example.mdrugs.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class DrugDetailsNoScrollListLayoutManager extends LinearLayoutManager {
    final DrugDetailsActivity drugDetailsActivity;

    DrugDetailsNoScrollListLayoutManager(DrugDetailsActivity activity, Context context) {
        super(context);
        this.drugDetailsActivity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false means the RecyclerView never scrolls its items vertically in response to
        // drags.
        return false;
    }
}
