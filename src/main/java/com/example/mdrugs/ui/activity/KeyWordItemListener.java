package com.example.mdrugs.ui.activity;

import app.util.IntentUtil;
import app.drug.adapter.KeywordSearchAdapter;

class KeyWordItemListener implements KeywordSearchAdapter.KeywordListener {
    final DrugSearchActivity activity;

    KeyWordItemListener(DrugSearchActivity a) {
        this.activity = a;
    }

    @Override
    public void onKeywordClick(int i) {
        IntentUtil.startActivity(DrugSearchListActivity.class, "", activity.suggestions.get(i).getDrugName());
    }

    @Override
    public void onTagClick(int i, String tag) {
        String str = activity.suggestions.get(i).getDrugName();
        IntentUtil.startActivity(DrugSearchListActivity.class, "", str + " " + tag);
    }
}
