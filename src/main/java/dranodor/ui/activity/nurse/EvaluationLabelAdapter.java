/*
 * Supplies one TextView per ServiceEvaluationLabel to the evaluation tag flow layout. Each view is
 * inflated using the owning callback's activity as context.
 */
package dranodor.ui.activity.nurse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import dranodor.net.res.nurse.ServiceEvaluationRes;

class EvaluationLabelAdapter extends TagAdapter<ServiceEvaluationRes.ServiceEvaluationLabel>
{
    final NurseEvaluationCallback owner;
    
    /**
     * list is expected to hold ServiceEvaluationLabel items. NurseEvaluationCallback passes the
     * activity's labels list.
     */
    EvaluationLabelAdapter(final NurseEvaluationCallback owner, final List list) {
        super(list);
        this.owner = owner;
    }
    
    @Override
    public View getView(final FlowLayout flowLayout, final int position, final ServiceEvaluationRes.ServiceEvaluationLabel serviceEvaluationLabel) {
        final TextView textView = (TextView)View.inflate(this.owner.activity, R.layout.item_all_evaluation_tv2, null).findViewById(ViewIds.tv_tag);
        // Appending an empty string turns a null name into the text "null" instead of throwing.
        textView.setText(serviceEvaluationLabel.name + "");
        // Detach the tag view from the inflated layout so the flow layout can add it
        final ViewGroup viewGroup = (ViewGroup)textView.getParent();
        // getParent is null when the found view is the inflated root itself, and then nothing
        // needs removing.
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        return textView;
    }
}
