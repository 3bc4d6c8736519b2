/*
 * Routes user actions in the guidance chat. Symptom choices go back to the activity as new
 * messages, with selected and unselected symptoms split out of the message at the given position.
 * Department and "other" choices open a follow-up screen that depends on the activity's arg0Value:
 * "1" leads to hospital screens and "2" to the consult flow.
 */
package dranodor.ui.activity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Set;

import app.guidance.ui.GuidanceAdapter;
import app.util.IntentUtil;

import dranodor.net.res.guidance.GuidanceAllDatas;
import dranodor.net.res.hos.YyghYyxx;
import dranodor.ui.activity.consult.MDocConsultQuickActivity;

class GuidanceSelectionListener implements GuidanceAdapter.GuidanceActionListener {
    final IntelligentGuidanceActivity activity;

    GuidanceSelectionListener(IntelligentGuidanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSymptomSelected(int position, GuidanceAllDatas.Symptoms symptom) {
        activity.sendMessage(symptom.getTitle(), null, null, null);
    }

    @Override
    public void onSymptomsConfirmed(int position, Set<Integer> selectedIndexes) {
        GuidanceAllDatas originData = activity.messages.get(position);
        // A null index set means the user picked none, so a fixed reply text is sent with the
        // whole original list as the unselected symptoms.
        if (selectedIndexes == null) {
            activity.sendMessage("都没有", originData.getSessionId(), null, originData.getSymptoms());
        } else {
            ArrayList<GuidanceAllDatas.Symptoms> list = originData.getSymptoms();
            ArrayList<GuidanceAllDatas.Symptoms> selectedSymptoms = new ArrayList<>();
            ArrayList<GuidanceAllDatas.Symptoms> unSelectedSymptoms = new ArrayList<>();
            // Starts as a copy of every symptom; each selected one is removed below, leaving only
            // the unselected rest. Selected items follow the set's iteration order.
            unSelectedSymptoms.addAll(list);
            for (Integer index : selectedIndexes) {
                selectedSymptoms.add(list.get(index));
            }
            // Titles are joined with commas, e.g. picks titled A and C give "A,C".
            String symptomText = "";
            for (GuidanceAllDatas.Symptoms selected : selectedSymptoms) {
                unSelectedSymptoms.remove(selected);
                if (TextUtils.isEmpty(symptomText)) {
                    symptomText = selected.getTitle();
                } else {
                    symptomText += "," + selected.getTitle();
                }
            }
            activity.sendMessage(symptomText, originData.getSessionId(), selectedSymptoms, unSelectedSymptoms);
        }
    }

    @Override
    public void onDepartmentSelected(GuidanceAllDatas.DepartmentInfos department) {
        if (TextUtils.equals("1", activity.arg0Value)) {
            IntentUtil.startActivity(activity.appInstance.getActivityClass("HospitalDocsActivity"),
                    department.getDepartmentCode(), department.getDepartmentName(), "01001");
        } else if (TextUtils.equals("2", activity.arg0Value)) {
            IntentUtil.startActivity(MDocConsultQuickActivity.class, "2",
                    activity.arg1Value, activity.symptomHistory, department.getDepartmentCode(),
                    department.getDepartmentName());
            // Only the consult branch finishes this activity; the hospital branch leaves it open.
            activity.finish();
        }
    }

    @Override
    public void onOtherSelected() {
        if (TextUtils.equals("1", activity.arg0Value)) {
            Class clz = activity.appInstance.getActivityClass("HospitalDeptsActivity");
            // Uses the first hospital in the activity's list, so that list must not be empty here.
            YyghYyxx hospital = activity.hospitals.get(0);
            IntentUtil.startActivity(clz, "1", "1", hospital.yyid, hospital.yymc);
        } else if (TextUtils.equals("2", activity.arg0Value)) {
            IntentUtil.startActivity(ChooseDepartmentByselfActivity.class, activity.arg1Value, activity.symptomHistory);
        }
    }
}
