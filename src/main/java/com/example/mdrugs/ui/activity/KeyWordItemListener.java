/*
 * Turns taps in DrugSearchActivity's suggestion list into a DrugSearchListActivity launch, using
 * the tapped position to look up the drug name in the activity's suggestions list.
 */
package com.example.mdrugs.ui.activity;

import app.util.IntentUtil;
import app.drug.adapter.KeywordSearchAdapter;

class KeyWordItemListener implements KeywordSearchAdapter.KeywordListener {
    final DrugSearchActivity activity;

    KeyWordItemListener(DrugSearchActivity a) {
        this.activity = a;
    }

    @Override
    public void onKeywordClick(int position) {
        IntentUtil.startActivity(DrugSearchListActivity.class, "", activity.suggestions.get(position).getDrugName());
    }

    @Override
    public void onTagClick(int position, String tag) {
        String str = activity.suggestions.get(position).getDrugName();
        // A tag tap searches for the drug name and the tag joined by one space; for example, name
        // "Aspirin" with tag "100mg" gives "Aspirin 100mg".
        IntentUtil.startActivity(DrugSearchListActivity.class, "", str + " " + tag);
    }
}
