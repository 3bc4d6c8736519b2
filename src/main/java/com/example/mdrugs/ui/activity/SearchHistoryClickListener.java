/*
 * Opens DrugSearchListActivity for the tapped history tag. The position indexes
 * DrugSearchActivity's historyKeywords directly, so the tags must appear in list order. Returning
 * true marks the tap as handled.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.IntentUtil;

class SearchHistoryClickListener implements TagFlowLayout.OnTagClickListener {
    final DrugSearchActivity activity;

    SearchHistoryClickListener(DrugSearchActivity a) {
        this.activity = a;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        IntentUtil.startActivity(DrugSearchListActivity.class, "", activity.historyKeywords.get(position));
        return true;
    }
}
