/*
 * Keeps the chosen first-level category consistent across the category screen. It stores the
 * tapped index, rebuilds the second-level list, and then highlights the same position in the first
 * adapter.
 */
package com.example.mdrugs.ui.activity;

import app.drug.adapter.FirstDrugAdapter;

class DrugTypeSelectListener implements FirstDrugAdapter.OnItemSelectListener {
    final DrugTypeListActivity activity;

    DrugTypeSelectListener(DrugTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        this.activity.selectedIndex = position;
        this.activity.refreshSecondList();
        this.activity.firstAdapter.setSelectedPosition(this.activity.selectedIndex);
    }
}
