/*
 * Supplies one TextView per history keyword to the flow layout in DrugSearchActivity, inflating
 * item_search_his for each position and taking its tv_tag view.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import com.lorleren.pat.R;

class SearchHistoryAdapter extends TagAdapter<String> {
    final DrugSearchActivity activity;

    SearchHistoryAdapter(DrugSearchActivity a, List datas) {
        super(datas);
        this.activity = a;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView text = (TextView) View.inflate(this.activity, R.layout.item_search_his, null).findViewById(R.id.tv_tag);
        text.setText(s);
        // The inflated TextView still sits inside its layout root; detaining it there would make
        // the flow layout's addView fail, because a view may have only one parent, so the root's
        // children are removed.
        ViewGroup vg = (ViewGroup) text.getParent();
        if (vg != null) {
            vg.removeAllViews();
        }
        return text;
    }

}
