/*
 * Shows a health questionnaire and submits the user's answers. onCreate sets up the list and
 * starts VipQuestionApi for the logged-in user. HealthQuestionVipLoadCallback then stores the
 * questionnaire and fills questionList, which the adapter renders. On save, every module's
 * questions pass through collectAnswers, which flattens answered text, date, checkbox, radio and
 * nested questions into AnswerObj entries. IsVipManager then posts these entries under the
 * questionnaire id. The right bar button opens the member's management plans.
 */
package dranodor.ui.activity.nurse.health_question;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.health.checkup.CheckModuleAdapter;
import app.check.net.IsVipManager;
import app.check.net.VipQuestionApi;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.util.log.JsonUtils;
import modulebase.net.req.check.CheckIsVipReq;
import modulebase.net.res.check.CheckVipQuestionRes;

public class HealthQuestionVipActivity extends ActionBarBaseActivity {
	
	private String memberId;
	/**
	 * Set by the load callback. onBarItemClick reads its id when submitting, so saving depends on
	 * the questionnaire reply having arrived first.
	 */
	CheckVipQuestionRes.CheckQuestionDesObj questionnaire;
	private RecyclerView recyclerView;
	CheckModuleAdapter adapter;
	/**
	 * Filled in place by the load callback, because the adapter was built on this list. On save,
	 * answers are read back from the fields of its items.
	 */
	ArrayList<CheckVipQuestionRes.CheckQuestionListObj1> questionList = new ArrayList<>();
	
	private void initRecyclerView() {
		recyclerView = (RecyclerView) findViewById(ViewIds.rc_data);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
	}
	
	@Override
	protected void onBarItemClick(int viewId) {
		// Only the save view id submits; every other bar item falls through to the base class
		// handling.
		if (viewId == ViewIds.tv_save) {
			if (questionList != null) {
				ArrayList<CheckIsVipReq.AnswerObj> answerObjList = new ArrayList<>();
				// Each module adds its questions' answers to the single answerObjList, so entries
				// keep module order and then question order.
				for (int k = 0; k < questionList.size(); k++) {
					ArrayList<CheckVipQuestionRes.CheckQuestionListObj2> healthQuestionVosList = questionList.get(k).healthQuestionVosList;
					collectAnswers(answerObjList, healthQuestionVosList);
				}
				//请求提交答案
				IsVipManager request = new IsVipManager(this);
				CheckIsVipReq req = request.getRequest();
				// The answers are sent with the logged-in user's id and the loaded questionnaire's
				// id.
				req.loginUserId = UserManager.getUser().id;
				req.questionnaireId = questionnaire.id;
				req.answerList = answerObjList;
				request.setListener(new VipCheckCallback(this));
				request.execute();
				showLoading();
			}
		} else {
			super.onBarItemClick(viewId);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_question_vip);
		setDarkBarStyle();
		showBackButton();
		memberId = getStringExtra("arg0");
		setBarText(2, 0xff4587f0, "健康方案");
		initRecyclerView();
		adapter = new CheckModuleAdapter(questionList, getResources(), this);
		recyclerView.setAdapter(adapter);
		findViewById(ViewIds.tv_save).setOnClickListener(this);
		//初始化数据
		VipQuestionApi api = new VipQuestionApi(this);
		// The questionnaire is fetched for the logged-in user. memberId from the "arg0" extra is
		// used only by onRightClick.
		api.getRequest().loginUserId = UserManager.getUser().id;
		api.setListener(new HealthQuestionVipLoadCallback(this));
		api.execute();
		showLoading();
	}
	
	/**
	 * Adds AnswerObj entries for each answered question in list order, branching on answerType; a
	 * null list or an unknown type adds nothing. The "other" type recurses into child questions,
	 * so nesting depth follows the data.
	 */
	private void collectAnswers(ArrayList<CheckIsVipReq.AnswerObj> answerObjList, ArrayList<CheckVipQuestionRes.CheckQuestionListObj2> healthQuestionVosList) {
		if (healthQuestionVosList != null) {
			for (int i = 0; i < healthQuestionVosList.size(); i++) {
				CheckVipQuestionRes.CheckQuestionListObj2 question = healthQuestionVosList.get(i);
				String answerType = question.answerType;
				// Free-form types copy the answer text as is; a null or empty answer adds no
				// entry.
				if (TextUtils.equals("text", answerType) || TextUtils.equals("date", answerType) || TextUtils.equals("textint", answerType)) {
					String textAnswer = question.answer;
					if (!TextUtils.isEmpty(textAnswer)) {
						CheckIsVipReq.AnswerObj answerObj = new CheckIsVipReq.AnswerObj();
						answerObj.questionId = question.id;
						answerObj.answer = question.answer;
						answerObj.flag = question.flag;
						answerObjList.add(answerObj);
						Log.e("tex " + question.questionName, JsonUtils.toJson(answerObj));
					}
				} else if (TextUtils.equals("check", answerType)) {
					Log.e("sff", "cc");
					//多选题
					ArrayList<CheckVipQuestionRes.CheckQuestionListObj3> checkBoxList = question.healthQuestionOptionVoList;
					if (checkBoxList != null && checkBoxList.size() > 0) {
						Log.e("sff ionOptionVoList", JsonUtils.toJson(checkBoxList));
						// Joins the ids of checked options with commas in list order; for example,
						// options a, b, c with a and c checked give "a,c". With none checked, no
						// entry is added.
						String checkBoxAnswer = "";
						for (int m = 0; m < checkBoxList.size(); m++) {
							CheckVipQuestionRes.CheckQuestionListObj3 checkBoxObj = checkBoxList.get(m);
							if (TextUtils.equals("1", checkBoxObj.isChecked)) {
								if (TextUtils.isEmpty(checkBoxAnswer)) {
									checkBoxAnswer = checkBoxObj.id;
								} else {
									checkBoxAnswer = checkBoxAnswer + "," + checkBoxObj.id;
								}
							}
						}
						if (!TextUtils.isEmpty(checkBoxAnswer)) {
							CheckIsVipReq.AnswerObj answerObj0 = new CheckIsVipReq.AnswerObj();
							answerObj0.questionId = question.id;
							answerObj0.answer = checkBoxAnswer;
							answerObj0.flag = question.flag;
							answerObjList.add(answerObj0);
							Log.e("check " + question.questionName, JsonUtils.toJson(answerObj0));
						}
					}
					//单选
				} else if (TextUtils.equals("radio", answerType)) {
					//处理性别选择信息
					ArrayList<CheckVipQuestionRes.CheckQuestionListSex> sexList = question.sexList;
					// Every checked sex entry adds its own answer with sexValue. This runs before
					// the option list below and in addition to it.
					if (sexList != null && sexList.size() > 0) {
						for (int j = 0; j < sexList.size(); j++) {
							CheckVipQuestionRes.CheckQuestionListSex sex = sexList.get(j);
							if (TextUtils.equals("1", sex.isChecked)) {
								//选择的性别
								CheckIsVipReq.AnswerObj answerObj = new CheckIsVipReq.AnswerObj();
								answerObj.questionId = question.id;
								answerObj.answer = sex.sexValue;
								answerObj.flag = question.flag;
								answerObjList.add(answerObj);
								Log.e("radio sex " + question.questionName, JsonUtils.toJson(answerObj));
							}
						}
					}
					ArrayList<CheckVipQuestionRes.CheckQuestionListObj3> radioOptionList = question.healthQuestionOptionVoList;
					// Only the first checked option is used, because the break after handling it
					// ends the scan; any later checked option is ignored.
					if (radioOptionList != null) {
						//找到选中的那一项
						for (int k = 0; k < radioOptionList.size(); k++) {
							CheckVipQuestionRes.CheckQuestionListObj3 radioOption = radioOptionList.get(k);
							if (TextUtils.equals("1", radioOption.isChecked)) {
								String radioAnswer = radioOption.id;
								CheckIsVipReq.AnswerObj answerObj2 = new CheckIsVipReq.AnswerObj();
								answerObj2.questionId = question.id;
								answerObj2.answer = radioAnswer;
								answerObj2.flag = question.flag;
								answerObjList.add(answerObj2);
								Log.e("radio 1" + question.questionName, JsonUtils.toJson(answerObj2));
								//找子项目
								ArrayList<CheckVipQuestionRes.CheckQuestionListObj4> doneDetailList = radioOption.healthOptionDetailVoList;
								Log.e("radio 1 etailVoList", JsonUtils.toJson(doneDetailList));
								// The answerType of detail 0 decides how every detail in the list
								// is read.
								if (doneDetailList != null && doneDetailList.size() > 0) {
									CheckVipQuestionRes.CheckQuestionListObj4 item0 = doneDetailList.get(0);
									String sonType = item0.answerType;
									// Each text detail with a non-empty answer becomes its own
									// entry, keyed by the detail id rather than the parent
									// question id.
									if (TextUtils.equals("text", sonType) || TextUtils.equals("textint", sonType)) {
										for (int j = 0; j < doneDetailList.size(); j++) {
											CheckVipQuestionRes.CheckQuestionListObj4 doneDetailObj0 = doneDetailList.get(j);
											if (!TextUtils.isEmpty(doneDetailObj0.answer)) {
												CheckIsVipReq.AnswerObj answerObj0 = new CheckIsVipReq.AnswerObj();
												answerObj0.questionId = doneDetailObj0.id;
												answerObj0.answer = doneDetailObj0.answer;
												answerObj0.flag = doneDetailObj0.flag;
												answerObjList.add(answerObj0);
												Log.e("radio 2 tex" + radioOption.optionName, JsonUtils.toJson(answerObj0));
											}
										}
									} else if (TextUtils.equals("check", sonType)) {
										for (int j = 0; j < doneDetailList.size(); j++) {
											CheckVipQuestionRes.CheckQuestionListObj4 doneDetailObj1 = doneDetailList.get(j);
											// Each checked detail adds an entry keyed by its id.
											// It carries an answer only when isSpecial is "1",
											// built as id@answer; for example, id 7 with answer
											// "x" gives "7@x".
											if (TextUtils.equals("1", doneDetailObj1.isChecked)) {
												CheckIsVipReq.AnswerObj answerObj1 = new CheckIsVipReq.AnswerObj();
												if (TextUtils.equals("1", doneDetailObj1.isSpecial)) {
													answerObj1.answer = doneDetailObj1.id + "@" + doneDetailObj1.answer;
												}
												answerObj1.questionId = doneDetailObj1.id;
												answerObj1.flag = doneDetailObj1.flag;
												answerObjList.add(answerObj1);
												Log.e("radio 2 check" + radioOption.optionName, JsonUtils.toJson(answerObj1));
											}
										}
									} else if (TextUtils.equals("radio", sonType)) {
										for (int j = 0; j < doneDetailList.size(); j++) {
											CheckVipQuestionRes.CheckQuestionListObj4 doneDetailObj1 = doneDetailList.get(j);
											// A checked radio detail adds an entry with only
											// questionId and flag; no answer is set.
											if (TextUtils.equals(doneDetailObj1.isChecked, "1")) {
												CheckIsVipReq.AnswerObj answerObj1 = new CheckIsVipReq.AnswerObj();
												answerObj1.questionId = doneDetailObj1.id;
												answerObj1.flag = doneDetailObj1.flag;
												answerObjList.add(answerObj1);
												Log.e("radio 2 radio" + radioOption.optionName, JsonUtils.toJson(answerObj1));
											}
										}
									}
								}
								break;
							}
						}
					}
				} else if (TextUtils.equals("other", answerType)) {
					// Child questions follow the same rules and add to the same list.
					ArrayList<CheckVipQuestionRes.CheckQuestionListObj2> otherQuestionList = question.healthChildQuestionVoList;
					collectAnswers(answerObjList, otherQuestionList);
				}
			}
		}
	}
	
	@Override
	protected void onRightClick() {
		// Concatenating "" turns a null memberId into the text "null" rather than passing null.
		IntentUtil.startActivity(HealthManagementPlanActivity.class, memberId + "");
	}
}
