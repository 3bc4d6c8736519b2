/*
 * Opens the disease question screen with the consult's pneumonia questions when the question row
 * is tapped.
 */
package app.chat.fragment;

import android.view.View;

import modulebase.net.res.PneumoniaRes;
import modulebase.ui.activity.AppApplication;
import app.util.IntentUtil;

class PneumoniaQuestionClickListener implements View.OnClickListener {
    final ConsultChatFragment fragment;

    PneumoniaQuestionClickListener(ConsultChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // The activity class is looked up by name through the application instance each time the
        // row is clicked.
        Class diseaseClass = AppApplication.getInstance().getActivityClass("DiseaseQuestionShowActivity");
        PneumoniaRes.PneumoniaObj pneumoniaObj = fragment.consultInfo.pneumoniaInfo;
        // Nothing starts when the consult has no pneumoniaInfo; consultInfo itself must already be
        // set by bindConsultInfo.
        if (pneumoniaObj != null) {
            IntentUtil.startActivityWithBundle(diseaseClass, pneumoniaObj.getQuestions());
        }
    }
}
