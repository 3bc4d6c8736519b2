/*
 * Shows one management plan read from the "bean" serializable extra. onCreate looks up each
 * TextView and writes the plan's data through setTextOrEmpty: assessments, a patient line,
 * labelled doctor names and a composed target line. If the extra is absent, none of these views is
 * written and they keep their layout text.
 */
package dranodor.ui.activity.nurse.health_question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.base.ActionBarBaseActivity;
import app.util.AppHelper;
import app.util.log.JsonUtils;
import dranodor.net.res.health_control.GetManagementPlanRes;

public class ManagementPlanDetailActivity extends ActionBarBaseActivity {
	
	private TextView createTimeView;
	private TextView managementPlanView;
	private TextView patientInfoView;
	private TextView nutritionalAssessmentView;
	private TextView nutritionalDocView;
	private TextView sportAssessmentView;
	private TextView sportDocView;
	private TextView mentalAssessmentView;
	private TextView mentalDocView;
	private TextView otherAssessmentView;
	private TextView otherDocView;
	private TextView comprehensiveAssessmentView;
	private TextView comprehensiveDocView;
	private TextView targetView;
	private TextView managementDocView;
	private GetManagementPlanRes.GetManagementPlanDetail detail;
	
	/**
	 * Writes the text to the view, or an empty string when the text is null or empty, so old text
	 * is always cleared. It does nothing when the view itself is null.
	 */
	private void setTextOrEmpty(TextView targetTv, String ansStr) {
		if (targetTv == null) {
			return;
		}
		if (!TextUtils.isEmpty(ansStr)) {
			targetTv.setText(ansStr);
		} else {
			targetTv.setText("");
		}
	}
	
	/**
	 * Puts the doctor label in front of a non-empty name. A null or empty name gives "", so the
	 * view is cleared instead of showing the bare label.
	 */
	private String docLabel(String docName) {
		return TextUtils.isEmpty(docName) ? "" : "医生：" + docName;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_management_plan_detail);
		Intent intent = getIntent();
		// Null when the extra is missing, which skips all data binding below. A value of another
		// type would fail this cast with ClassCastException.
		detail = (GetManagementPlanRes.GetManagementPlanDetail) intent.getSerializableExtra("bean");
		setDarkBarStyle();
		showBackButton();
		setBarText(1, "管理方案详情");
		//初始化
		createTimeView = (TextView) findViewById(ViewIds.tv_create_time);
		patientInfoView = (TextView) findViewById(ViewIds.tv_pat_info);
		nutritionalAssessmentView = (TextView) findViewById(ViewIds.tv_nutritional_assessment);
		sportAssessmentView = (TextView) findViewById(ViewIds.tv_sport_assessment);
		mentalAssessmentView = (TextView) findViewById(ViewIds.tv_mental_assessment);
		otherAssessmentView = (TextView) findViewById(ViewIds.tv_other_assessment);
		comprehensiveAssessmentView = (TextView) findViewById(ViewIds.tv_comprehensive_assessment);
		managementPlanView = (TextView) findViewById(ViewIds.tv_management_plan);
		targetView = (TextView) findViewById(ViewIds.tv_target);
		nutritionalDocView = (TextView) findViewById(ViewIds.tv_nutritional_doc);
		mentalDocView = (TextView) findViewById(ViewIds.tv_mental_doc);
		otherDocView = (TextView) findViewById(ViewIds.tv_other_doc);
		comprehensiveDocView = (TextView) findViewById(ViewIds.tv_cpmprehensive_doc);
		managementDocView = (TextView) findViewById(ViewIds.tv_management_doc);
		//设置数据
		if (detail != null) {
			Log.e("mba ", JsonUtils.toJson(detail));
			setTextOrEmpty(createTimeView, AppHelper.formatDateTime(detail.createTime));
			setTextOrEmpty(nutritionalAssessmentView, detail.nutritionalAssessment);
			setTextOrEmpty(sportAssessmentView, detail.sportsAssessment);
			// String concatenation turns a null part into "null"; for example, name "A" with sex
			// null shows "A null". This line is therefore never empty.
			String patName = detail.name + " " + detail.changeSex;
			setTextOrEmpty(patientInfoView, patName);
			setTextOrEmpty(otherAssessmentView, detail.otherAssessments);
			setTextOrEmpty(mentalAssessmentView, detail.psychologicalAssessment);
			setTextOrEmpty(comprehensiveAssessmentView, detail.comprehensiveAssessments);
			setTextOrEmpty(managementPlanView, detail.managementPlan);
			//设置
			setTextOrEmpty(nutritionalDocView, docLabel(detail.nutritionalDocName));
			setTextOrEmpty(sportDocView, docLabel(detail.sportsDocName));
			setTextOrEmpty(otherDocView, docLabel(detail.otherDocName));
			setTextOrEmpty(mentalDocView, docLabel(detail.psychologicalDocName));
			setTextOrEmpty(comprehensiveDocView, docLabel(detail.comprehensiveDocName));
			setTextOrEmpty(managementDocView, docLabel(detail.managementPlanDocName));
			// Builds the target line in a fixed order: blood pressure, then glycosylated
			// hemoglobin, then asthma score. Low comes before high in the slash pair; for example,
			// low 80 and high 120 give "80/120" followed by the mmHg suffix.
			StringBuilder builder = new StringBuilder();
			builder.append("血压：");
			builder.append(detail.bloodPressureLow).append("/").append(detail.bloodPressureHigh).append("mmHg以下。");
			builder.append("   糖化血红蛋白：");
			builder.append(detail.glycosylatedHemoglobin).append("%以下。");
			builder.append("  哮喘控制得分：");
			builder.append(detail.asthmaControlScore).append("分。");
			setTextOrEmpty(targetView, builder.toString());
		}
	}
}
