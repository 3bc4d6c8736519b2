/*
 * Applies the questionnaire reply to HealthQuestionVipActivity. It dismisses loading on every
 * outcome. On code 0 it stores the questionnaire, shows its title in the bar and refills the
 * question list in place.
 */
package dranodor.ui.activity.nurse.health_question;

import java.util.ArrayList;

import app.check.net.VipQuestionApi;
import app.util.ToastUtil;
import modulebase.net.res.check.CheckVipQuestionRes;

class HealthQuestionVipLoadCallback implements VipQuestionApi.VipQuestionListener {
	
	final HealthQuestionVipActivity outerActivity;
	
	HealthQuestionVipLoadCallback(HealthQuestionVipActivity activity) {
		outerActivity = activity;
	}
	
	@Override
	public void onSuccess(Object o) {
		outerActivity.dismissLoading();
		CheckVipQuestionRes result = (CheckVipQuestionRes) o;
		if (result.code == 0) {
			CheckVipQuestionRes.CheckVipQsObj obj = result.obj;
			if (obj != null) {
				outerActivity.questionnaire = obj.healthQuestionnaire;
				if (outerActivity.questionnaire != null) {
					// Appending "" makes a null title show as the text "null" instead of passing
					// null.
					outerActivity.setBarText(1, outerActivity.questionnaire.title + "");
				}
				ArrayList<CheckVipQuestionRes.CheckQuestionListObj1> questionList = obj.healthQuestionMoudleVoList;
				// A null or empty module list leaves the previous questions in place; only a
				// non-empty list replaces them, and then the adapter is notified.
				if (questionList != null && questionList.size() > 0) {
					outerActivity.questionList.clear();
					outerActivity.questionList.addAll(questionList);
					outerActivity.adapter.notifyDataSetChanged();
				}
			}
		} else {
			ToastUtil.showToast(result.msg);
		}
	}
	
	@Override
	public void onError(String error) {
		outerActivity.dismissLoading();
		ToastUtil.showToast(error);
	}
}
