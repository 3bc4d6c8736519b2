/*
 * Supplies tag views for the evaluation statistics flow layout. Each DrugEvaluationState gets one
 * TextView showing its tool tip text. The owning callback's activity serves as the inflation
 * context.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mdrugs.net.res.DrugAllEvaluationRes;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import com.lorleren.pat.R;

class EvaluationTagAdapter extends TagAdapter<DrugAllEvaluationRes.DrugEvaluationState> {

    final EvaluationCallback owner;

    EvaluationTagAdapter(EvaluationCallback owner, List datas) {
        super(datas);
        this.owner = owner;
    }

    @Override
    public View getView(FlowLayout parent, int position, DrugAllEvaluationRes.DrugEvaluationState item) {
        View view = View.inflate(this.owner.activity, R.layout.item_all_evaluation_tv, null);
        TextView tagName = (TextView) view.findViewById(R.id.tv_tag);
        tagName.setText(item.getToolTip());
        // The TextView is detached from its inflated parent before it is returned. The flow layout
        // adds it as a child, and an Android view may have only one parent.
        ViewGroup viewGroup = (ViewGroup) tagName.getParent();
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        return tagName;
    }
}
