/*
 * Linear layout manager for the confirm-order drug list. canScrollVertically returns false, so a
 * RecyclerView using it never scrolls vertically by itself.
 */
package mroom.ui.activity.internet_drug;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class AffirmOrderLayoutManager extends LinearLayoutManager {
    final DrugPreAffirmOrderActivityNew2 activity;

    AffirmOrderLayoutManager(DrugPreAffirmOrderActivityNew2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
