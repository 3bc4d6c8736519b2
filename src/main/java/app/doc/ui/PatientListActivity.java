/*
 * Queries the patient list, appends an add-new-patient row and shows the result in a bottom popup.
 * showDialog runs IllPatQueryTask, and handleServerError code 702 stores the result and opens the
 * popup. A pick of the top row opens CardAddActivity; any other pick goes to onPatientSelected,
 * which subclasses override.
 */
package app.doc.ui;

import android.os.Bundle;
import android.view.Gravity;

import java.util.List;

import app.popup3.PatientPopup;

import app.util.IntentUtil;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.ImageSelectActivity;

import lorrizo.ui.activity.cards.CardAddActivity;

import q.a.a.patcard.IllPatQueryTask;

//就诊人选择基类
public class PatientListActivity extends ImageSelectActivity {

    protected List<IllPatRes> patients;//就诊人列表

    private PatientPopup pickerView;
    private IllPatQueryTask illPatTask;

    //显示就诊人选择框
    private void showPicker() {
        // The popup is built on the first show. Each show gives it the list of the latest query.
        if (pickerView == null) {
            pickerView = new PatientPopup(this);
            pickerView.setListener(new PatientPickCallback());
        }
        pickerView.getPatientAdapter().setItems(patients);
        pickerView.show(Gravity.BOTTOM);
    }

    //添加新就诊人
    protected void addNewPatient() {
        // The placeholder goes after the queried patients; patients must be non-null here.
        IllPatRes ipr = new IllPatRes();
        ipr.commpatName = "添加新的就诊人";
        patients.add(ipr);
        showPicker();
    }

    protected void showDialog() {
        // The task is created once and executed again on each call.
        if (illPatTask == null) {
            illPatTask = new IllPatQueryTask(this);
        }
        illPatTask.execute();
    }

    //添加新就诊人到列表
    protected void addPatient(IllPatRes ir) {
        // Needs the popup to exist, so it only works after showPicker has run once; the new
        // patient is put first.
        patients.add(0, ir);
        pickerView.getPatientAdapter().setItems(patients);
    }

    @Override
    public void handleServerError(int requestCode, Object result, String apiName, String resultMsg) {
        dismissLoading();
        if (requestCode == 702) {//查询就诊人列表回调
            // The list is replaced, not merged, on every result.
            patients = (List<IllPatRes>) result;
            addNewPatient();
        }
        super.handleServerError(requestCode, result, apiName, resultMsg);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 子类的onCreate已找到输入框，再由子类设置
        initEditTexts();
    }

    //设置输入框，由子类实现
    protected void initEditTexts() {
    }

    protected void applyDefaultPatient() {
        // Treats the patient record held by appInstance as if it had been picked.
        onPatientSelected(appInstance.getPat().patRecord);
    }

    //点击就诊人回调
    protected void onPatientSelected(IllPatRes pr) {
    }

    //选择就诊人回调
    class PatientPickCallback implements PatientPopup.OnPatientSelectedListener {
        @Override
        public void onSelected(boolean fromTop, IllPatRes pr, int pos) {
            // PatientPopup decides which row counts as the top; for that row onPatientSelected is
            // not called.
            if (fromTop) {
                IntentUtil.startActivity(CardAddActivity.class);
                return;
            }
            onPatientSelected(pr);
        }
    }
}
