/*
 * Reloads the evaluation list filtered by the tapped label tag.
 */
package dranodor.ui.activity.nurse;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import dranodor.net.res.nurse.ServiceEvaluationRes;

class EvaluationTagClickListener implements TagFlowLayout.OnTagClickListener
{
    final NurseServiceEvaluationActivity activity;
    
    EvaluationTagClickListener(final NurseServiceEvaluationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTagClick(final View view, final int position, final FlowLayout flowLayout) {
        // position matches the labels list because the adapter was built from it.
        final ServiceEvaluationRes.ServiceEvaluationLabel serviceEvaluationLabel = this.activity.labels.get(position);
        // Paging restarts at page 1, so the callback replaces the old items when the filtered page
        // has data. The "all" tag stores its empty key as is.
        this.activity.pageNum = 1;
        this.activity.selectedLabelKey = serviceEvaluationLabel.key;
        this.activity.requestEvaluations();
        // Returning true marks the tap as handled.
        return true;
    }
}
