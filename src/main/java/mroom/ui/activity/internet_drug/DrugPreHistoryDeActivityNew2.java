/*
 * Read-only detail page for one history record. The DrugPreHistoryRes comes in as the Serializable
 * extra "bean" and is not fetched from the network; onCreate writes its fields straight into the
 * text views. Most fields go through setTextOrNone, which shows "无" for null or empty text, while
 * type, visit time and doctor name are written directly. With no record in the intent every view
 * stays as laid out and hideLoading is not called.
 */
package mroom.ui.activity.internet_drug;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;

import app.resource2.IdRes;
import com.lorleren.pat.R;

import mroom.net.res.internet_drug.DrugPreHistoryRes;

public class DrugPreHistoryDeActivityNew2 extends ActionBarBaseActivity {

    private TextView typeView;//初复诊
    private TextView timeView;//看诊时间
    private TextView hospitalView;//医院
    private TextView departmentView;//科室
    private TextView doctorView;//医生
    private TextView mainSuitView;//主述
    private TextView diagnoseView;//诊断
    private TextView treatmentView;//治疗
    private TextView diseaseView;//疾病
    private TextView diseaseDescView;//疾病描述
    private TextView allergyView;//过敏记录
    private TextView illnessView;//现病史
    private TextView previousHistoryView;
    private TextView familyHistoryView;
    private TextView positiveSignView;
    private TextView negativeSignView;
    private TextView assistanceView;


    private DrugPreHistoryRes history;

    public void setTextOrNone(String string, TextView view) {
        // TextUtils.isEmpty covers both null and "", so either one shows 无. Any other string is
        // shown unchanged.
        if (TextUtils.isEmpty(string)) {
            view.setText("无");
        } else {
            view.setText("" + string);
        }
    }

    @Override
    public void handleServerError(int what, Object result, String message, String state) {
        switch (what) {
            // Only 7010 is handled here, and it marks the load failed. Every code still reaches
            // the base class.
            case 7010:
                loadingFailed();
                break;
        }
        super.handleServerError(what, result, message, state);
    }

    @Override
    protected void onRetry() {
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_pre_history_de, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "病历详情");

        typeView = (TextView) findViewById(IdRes.tv_type);
        timeView = (TextView) findViewById(IdRes.tv_time);
        hospitalView = (TextView) findViewById(IdRes.tv_hos_name);
        departmentView = (TextView) findViewById(IdRes.tv_hos_dep);
        doctorView = (TextView) findViewById(IdRes.tv_doc_name);
        mainSuitView = (TextView) findViewById(IdRes.tv_main_suit);
        diagnoseView = (TextView) findViewById(IdRes.tv_diagnose);
        treatmentView = (TextView) findViewById(IdRes.tv_treatment);
        diseaseView = (TextView) findViewById(IdRes.tv_disease);
        diseaseDescView = (TextView) findViewById(IdRes.tv_disease_des);
        allergyView = (TextView) findViewById(IdRes.tv_allergy);
        illnessView = (TextView) findViewById(IdRes.tv_illness);
        previousHistoryView = (TextView) findViewById(IdRes.tv_previous_his);
        familyHistoryView = (TextView) findViewById(IdRes.tv_family_his);
        positiveSignView = (TextView) findViewById(IdRes.tv_positive_sign);
        negativeSignView = (TextView) findViewById(IdRes.tv_negative_sign);
        assistanceView = (TextView) findViewById(IdRes.tv_assistance);
        // Read after all views are bound, since filling them needs every view already found.
        history = (DrugPreHistoryRes) getIntent().getSerializableExtra("bean");

        if (history != null) {

            // Only the string "1" counts as a first visit. Any other value, including null, shows
            // 复诊.
            if (TextUtils.equals("1", history.type)) {
                typeView.setText("初诊");
            } else {
                typeView.setText("复诊");
            }
            // bookTime and docName are concatenated without the 无 fallback, so a null value
            // appears as the text null.
            timeView.setText("" + history.bookTime);
            doctorView.setText("" + history.docName);
            setTextOrNone(history.deptName, departmentView);
            setTextOrNone(history.hosName, hospitalView);
            setTextOrNone(history.actionInChief, mainSuitView);
            setTextOrNone(history.historyPresentIllness, illnessView);
            setTextOrNone(history.drugAllergyHistory, allergyView);
            setTextOrNone(history.previousHistory, previousHistoryView);
            setTextOrNone(history.familyHistory, familyHistoryView);
            setTextOrNone(history.positiveSign, positiveSignView);
            setTextOrNone(history.negativeSymptoms, negativeSignView);
            setTextOrNone(history.auxiliaryExamination, assistanceView);
            setTextOrNone(history.diagnose, diagnoseView);
            // An empty part is left out; with both parts empty this field shows "无".
            String treatment = TextUtils.isEmpty(history.treatmentOptions) ? history.treatmentOptionsInput
                    : TextUtils.isEmpty(history.treatmentOptionsInput) ? history.treatmentOptions
                    : history.treatmentOptions + "\r\n" + history.treatmentOptionsInput;
            setTextOrNone(treatment, treatmentView);
            setTextOrNone(history.diseaseInfo, diseaseView);
            setTextOrNone(history.diseaseDescription, diseaseDescView);
            // The loading state is cleared only when a record was shown.
            hideLoading();
        }


    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.doc_data_rl) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
