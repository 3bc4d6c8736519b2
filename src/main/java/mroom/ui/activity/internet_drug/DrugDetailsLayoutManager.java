/*
 * Linear layout manager that keeps a DrugPreDetailsActivityNew2 reference. canScrollVertically
 * returns false, so a RecyclerView using it does not scroll vertically by itself.
 */
package mroom.ui.activity.internet_drug;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class DrugDetailsLayoutManager extends LinearLayoutManager {
    final DrugPreDetailsActivityNew2 activity;

    DrugDetailsLayoutManager(DrugPreDetailsActivityNew2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
