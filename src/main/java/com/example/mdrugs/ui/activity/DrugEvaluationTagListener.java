/*
 * Filters the evaluation list by a tapped tag. The tag's position picks an entry from the
 * activity's evaluationStates, and that entry's name becomes the status filter for a fresh load.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;

import com.example.mdrugs.net.res.DrugAllEvaluationRes;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 药品评价标签点击监听
 */
class DrugEvaluationTagListener implements TagFlowLayout.OnTagClickListener {
    final DrugAllEvaluationActivity evaluationActivity;

    DrugEvaluationTagListener(DrugAllEvaluationActivity activity) {
        this.evaluationActivity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        DrugAllEvaluationRes.DrugEvaluationState state = evaluationActivity.evaluationStates.get(position);
        // Paging restarts at 1 before loading, so a new filter never continues from the page
        // reached under the previous one.
        evaluationActivity.pageNum = 1;
        evaluationActivity.status = state.getName();
        evaluationActivity.loadEvaluations();
        return true;
    }
}
