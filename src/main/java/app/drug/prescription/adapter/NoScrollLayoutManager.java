/*
 * Vertical linear layout manager that reports it cannot scroll vertically, so its list doesn't
 * scroll by itself; RecipeOrderAdapter uses it for each nested drug list.
 */
package app.drug.prescription.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NoScrollLayoutManager extends LinearLayoutManager {
    final RecipeOrderAdapter owner;

    NoScrollLayoutManager(RecipeOrderAdapter owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
