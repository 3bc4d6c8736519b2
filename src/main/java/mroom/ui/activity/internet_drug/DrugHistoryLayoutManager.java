/*
 * Linear layout manager for the history list in DrugPreHistoryActivityNew2. canScrollVertically
 * returns false, so the list does not scroll vertically by itself.
 */
package mroom.ui.activity.internet_drug;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class DrugHistoryLayoutManager extends LinearLayoutManager {
    final DrugPreHistoryActivityNew2 activity;

    DrugHistoryLayoutManager(DrugPreHistoryActivityNew2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
