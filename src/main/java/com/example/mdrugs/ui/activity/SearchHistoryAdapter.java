package com.example.mdrugs.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import app.res2.AppId;
import app.res2.AppLayout;

class SearchHistoryAdapter extends TagAdapter<String> {
    final DrugSearchActivity activity;

    SearchHistoryAdapter(DrugSearchActivity a, List datas) {
        super(datas);
        this.activity = a;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView text = (TextView) View.inflate(this.activity, AppLayout.item_search_his, null).findViewById(AppId.tv_tag);
        text.setText(s);
        ViewGroup vg = (ViewGroup) text.getParent();
        if (vg != null) {
            vg.removeAllViews();
        }
        return text;
    }

}
