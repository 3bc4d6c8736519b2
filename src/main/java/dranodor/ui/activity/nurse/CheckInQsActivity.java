/*
 * Shows the pneumonia check-in questionnaire and submits its answers. The question list is loaded
 * for the current patient into questions, the same list the adapter is given, so what the user
 * enters is what submitAnswers reads. Submitting flattens every answer into AnswerObj entries. It
 * tags the request INHOSPITAL or BOOK depending on whether the "arg0" extra was given. When
 * callback type 1242 arrives, the screen closes, first opening a follow-up screen chosen by
 * fromWhere if submitted is set.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.CheckInQuestionnaireSaver;
import app.nurse.request.QuestionnaireListRequest;
import app.nurse.adapter.CheckInAdapter;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import dranodor.net.req.nurse.SaveCheckInQusReq;
import dranodor.net.res.nurse.CheckInQueRes;
import dranodor.ui.view.CheckInPopup;
import app.util.log.JsonUtils;

public class CheckInQsActivity extends ActionBarBaseActivity {

    CheckInAdapter questionAdapter;
    TextView tipsText;
    private RecyclerView recyclerView;
    /**
     * Passed to CheckInAdapter in onCreate, so the adapter and this activity share the same list.
     */
    ArrayList<CheckInQueRes.CheckInQue1> questions = new ArrayList<>();
    CheckInPopup checkInPopup;
    /**
     * Only when this is true does a 1242 callback open a follow-up screen before finishing.
     */
    boolean submitted = false;
    /**
     * Empty or absent selects INHOSPITAL on submit; any value selects BOOK, and "333" also picks
     * DiseaseControllerActivity as the follow-up.
     */
    String fromWhere;
    private String patientName, phone, idCard, homeAddress, extraId;

    /**
     * Builds one flat answer list. A "text" question gives one entry with its typed answer. Any
     * other question gives one entry per selected option, carrying the option's value. A selected
     * option marked related is followed by entries for its non-empty sub-questions. For example, a
     * question with two selected options yields two entries with the same qid, in option order.
     */
    private void submitAnswers() {
        Log.e("mall  ", JsonUtils.toJson(questions));
        ArrayList<SaveCheckInQusReq.AnswerObj> answerList = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            CheckInQueRes.CheckInQue1 question = questions.get(i);
            if (TextUtils.equals("text", question.answerType)) {
                SaveCheckInQusReq.AnswerObj answer = new SaveCheckInQusReq.AnswerObj();
                answer.answer = question.answer;
                answer.qid = question.questionId;
                answerList.add(answer);
                // Matched by title substring, not by id. A title containing several of these words
                // fills several fields, and a later matching question overwrites an earlier one.
                // These values are passed on when fromWhere is "333".
                if (question.title.contains("姓名")) {
                    patientName = question.answer;
                }
                if (question.title.contains("手机")) {
                    phone = question.answer;
                }
                if (question.title.contains("身份证")) {
                    idCard = question.answer;
                }
                if (question.title.contains("现住址")) {
                    homeAddress = question.answer;
                }
            } else {
                ArrayList<CheckInQueRes.CheckInQue2> options = question.options;
                if (options != null && options.size() > 0) {
                    for (CheckInQueRes.CheckInQue2 option : options) {
                        if (option.selected) {
                            SaveCheckInQusReq.AnswerObj answer = new SaveCheckInQusReq.AnswerObj();
                            answer.answer = option.value;
                            answer.qid = question.questionId;
                            answerList.add(answer);

                            if (option.selected && option.related) {
                                for (CheckInQueRes.CheckInQue3 subQuestion : option.subList) {
                                    // Sub-questions the user left blank are left out, so only
                                    // answered ones reach the request.
                                    if (TextUtils.isEmpty(subQuestion.answer)) {
                                        continue;
                                    }
                                    SaveCheckInQusReq.AnswerObj subAnswer = new SaveCheckInQusReq.AnswerObj();
                                    subAnswer.answer = subQuestion.answer;
                                    subAnswer.qid = subQuestion.questionId;
                                    answerList.add(subAnswer);
                                }
                            }
                        }
                    }
                }
            }
        }
        CheckInQuestionnaireSaver saver = new CheckInQuestionnaireSaver(this);
        SaveCheckInQusReq request = saver.getRequest();
        request.answerList = answerList;
        // The answers are attributed to the logged-in patient's id; the same id is used when
        // loading the list in onCreate.
        request.loginUserId = appInstance.getPat().id;
        Log.e("req ", JsonUtils.toJson(request));
        if (TextUtils.isEmpty(fromWhere)) {
            request.whereFrom = "INHOSPITAL";
        } else {
            request.whereFrom = "BOOK";
        }
        // The listener is attached before execute so the result reaches CheckInQsSaveCallback;
        // showLoading is called first so the indicator is already up when the request starts.
        saver.setListener(new CheckInQsSaveCallback(this));
        showLoading();
        saver.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_qs);
        setBarText(1, "肺炎问卷调查");
        showBackButton();
        setDarkBarStyle();
        fromWhere = getStringExtra("arg0");
        extraId = getStringExtra("arg1");
        recyclerView = (RecyclerView) findViewById(ViewIds.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tipsText = (TextView) findViewById(ViewIds.tv_tips);
        findViewById(ViewIds.rv_bottom).setOnClickListener(this);
        questionAdapter = new CheckInAdapter(questions, this.getResources(), this);
        recyclerView.setAdapter(questionAdapter);

        // Loads the questions for the logged-in patient; CheckInQsListener receives the result.
        QuestionnaireListRequest requester = new QuestionnaireListRequest(this);
        requester.getRequest().loginUserId = appInstance.getPat().id;
        requester.setListener(new CheckInQsListener(this));
        requester.execute();
        showLoading();
    }

    /**
     * The bar's right button and the bottom bar both submit, through the same method.
     */
    @Override
    protected void onRightClick() {
        submitAnswers();
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == ViewIds.rv_bottom) {
            submitAnswers();
        } else {
            super.onBarItemClick(id);
        }
    }

    /**
     * For type 1242 the screen always finishes. Before that, if fromWhere is set and submitted is
     * true, it opens DiseaseControllerActivity with the captured name, phone, ID card and address
     * when fromWhere is "333", and otherwise HospitaOptionlActivity with fromWhere and extraId.
     * All other types go to the base class.
     */
    @Override
    public void onCallback(int type, int what, Object obj) {
        if (type == 1242) {
            if (!TextUtils.isEmpty(fromWhere)) {
                if (TextUtils.equals("333", fromWhere)) {
                    if (submitted) {
                        IntentUtil.startActivity(appInstance.getActivityClass("DiseaseControllerActivity"), "" + patientName, phone, idCard, homeAddress);
                    }
                } else {
                    if (submitted) {
                        IntentUtil.startActivity(appInstance.getActivityClass("HospitaOptionlActivity"), "" + fromWhere, extraId);
                    }
                }
            }
            finish();
        } else {
            super.onCallback(type, what, obj);
        }
    }
}
