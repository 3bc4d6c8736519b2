/*
 * Connects drug search rows to actions. Tapping a row opens DrugDetailsActivity with the row's
 * drug id turned into a string. The add button hands the row position to the activity's addToCart.
 */
package com.example.mdrugs.ui.activity;

import app.drug.adapter.DrugSearchAdapter;
import app.util.IntentUtil;

class DrugSearchItemListener implements DrugSearchAdapter.DrugItemListener {
    final DrugSearchListActivity activity;

    DrugSearchItemListener(DrugSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        IntentUtil.startActivity(DrugDetailsActivity.class, this.activity.drugItems.get(position).getId() + "");
    }

    @Override
    public void onAddClick(int position) {
        this.activity.addToCart(position);
    }
}
