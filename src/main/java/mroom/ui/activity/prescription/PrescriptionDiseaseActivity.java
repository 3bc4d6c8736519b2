/*
 * Displays a case record from the UnpaidDetailInfo passed as "bean": a line with name, gender and
 * age, the phone number, an optional home address, and eight clinical text fields, each showing 无
 * when empty. onCreate fills all views once and no request is made here. The error and bar-click
 * overrides mostly fall through to the base activity.
 */
package mroom.ui.activity.prescription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.base.ActionBarBaseActivity;

import mroom.net.res.prescription.PatDiseaseInfo;
import mroom.net.res.prescription.UnpaidDetailInfo;

public class PrescriptionDiseaseActivity extends ActionBarBaseActivity {
    private TextView descTv, phoneTv, addressTv, complaintTv, diseaseDescTv,
            medicalHistoryTv, allergyTv, examinationTv, treatmentTv, pastHistoryTv, familyHistoryTv;
    /**
     * When this or its userCaseHistory is null, every view keeps its layout default.
     */
    private UnpaidDetailInfo detailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_disease);
        setBarText(1, "病历");
        showBackButton();
        setDarkBarStyle();
        descTv = findViewById(IdRes.tv_des);
        phoneTv = findViewById(IdRes.tv_phone);
        addressTv = findViewById(IdRes.tv_address);
        complaintTv = findViewById(IdRes.et_main);
        diseaseDescTv = findViewById(IdRes.et_diagnose);
        medicalHistoryTv = findViewById(IdRes.et_disease);
        allergyTv = findViewById(IdRes.et_allergic);
        examinationTv = findViewById(IdRes.et_assess);
        treatmentTv = findViewById(IdRes.et_work);
        pastHistoryTv = findViewById(IdRes.et_history);
        familyHistoryTv = findViewById(IdRes.et_family);
        detailInfo = (UnpaidDetailInfo) getSerializableExtra("bean");
        if (detailInfo != null) {
            PatDiseaseInfo info = detailInfo.userCaseHistory;
            if (info != null) {
                // Any gender other than "M", null included, shows as 女.
                String sex = TextUtils.equals("M", info.compatGender) ? "男" : "女";
                // Name, sex and age are joined by two spaces, with 岁 after the age.
                descTv.setText(info.compatName + "  " + sex + "  " + info.compatAge + "岁");
                phoneTv.setText("手机号码：" + info.compatMobile);
                // The address row is hidden when empty, so the 家庭住址 label never appears without a
                // value.
                if (TextUtils.isEmpty(info.address)) {
                    addressTv.setVisibility(View.GONE);
                } else {
                    addressTv.setText("家庭住址：" + info.address);
                    addressTv.setVisibility(View.VISIBLE);
                }
                // Each field below falls back to 无 when null or empty; diseaseDescription goes to
                // diseaseDescTv (et_diagnose) and docHandle to treatmentTv (et_work).
                String text = info.presentingComplaint;
                if (TextUtils.isEmpty(text)) {
                    complaintTv.setText("无");
                } else {
                    complaintTv.setText(text);
                }
                text = info.medicalHistory;
                if (TextUtils.isEmpty(text)) {
                    medicalHistoryTv.setText("无");
                } else {
                    medicalHistoryTv.setText(text);
                }
                text = info.allergyHistory;
                if (TextUtils.isEmpty(text)) {
                    allergyTv.setText("无");
                } else {
                    allergyTv.setText(text);
                }
                text = info.pastHistory;
                if (TextUtils.isEmpty(text)) {
                    pastHistoryTv.setText("无");
                } else {
                    pastHistoryTv.setText(text);
                }
                text = info.familyHistory;
                if (TextUtils.isEmpty(text)) {
                    familyHistoryTv.setText("无");
                } else {
                    familyHistoryTv.setText(text);
                }
                text = info.supplementaryExamination;
                if (TextUtils.isEmpty(text)) {
                    examinationTv.setText("无");
                } else {
                    examinationTv.setText(text);
                }
                text = info.diseaseDescription;
                if (TextUtils.isEmpty(text)) {
                    diseaseDescTv.setText("无");
                } else {
                    diseaseDescTv.setText(text);
                }
                text = info.docHandle;
                if (TextUtils.isEmpty(text)) {
                    treatmentTv.setText("无");
                } else {
                    treatmentTv.setText(text);
                }
            }
        }

    }

    /**
     * Request 1020 only casts its data to a url; other codes dismiss the loading dialog. All paths
     * hide loading and call the base.
     */
    @Override
    public void handleServerError(int requestCode, Object data, String info, String error) {
        switch (requestCode) {
            case 1020:
                String url = (String) data;
                break;
            default:
                dismissLoading();
                break;
        }
        hideLoading();
        super.handleServerError(requestCode, data, info, error);
    }

    /**
     * Clicks on ll_disease do nothing; every other id goes to the base handler.
     */
    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.ll_disease) {

        } else {
            super.onBarItemClick(id);
        }
    }

}
