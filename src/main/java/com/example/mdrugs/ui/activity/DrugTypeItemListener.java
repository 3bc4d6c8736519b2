/*
 * Opens DrugSearchListActivity for a tapped third-level category and passes that category's id.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugTypeListRes;

import app.drug.adapter.SecondDrugAdapter;
import app.util.IntentUtil;

class DrugTypeItemListener implements SecondDrugAdapter.OnSubItemClickListener {
    final DrugTypeListActivity activity;

    DrugTypeItemListener(DrugTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubItemClick(int position, Object record) {
        // The record must be a ThirdDrug; any other type from the adapter throws
        // ClassCastException here.
        IntentUtil.startActivity(DrugSearchListActivity.class, ((DrugTypeListRes.FirstDrug.SecondDrug.ThirdDrug) record).getId());
    }
}
