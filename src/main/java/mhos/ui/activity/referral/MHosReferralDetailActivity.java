/*
 * Shows the details of one referral record that arrives as the "bean" intent extra, without making
 * any request. onCreate reads the record, then initViews binds the views and fillData writes
 * labelled text into them. fillData depends on the fields bound by initViews, so that order is
 * required. Missing fields are given blanks or placeholder text. The comma-separated reason is
 * turned into a row of tag chips.
 */
package mhos.ui.activity.referral;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.util.GenderUtil;

import app.res7.DrawableRes;
import com.lorleren.pat.R;

import lib.common.base.util.date.DateUtil;

import mhos.net.res.referral.ReferralRecord;

import modulebase.ui.view.txt.EepansionTextView;

public class MHosReferralDetailActivity extends ActionBarBaseActivity {
    private TextView hosText;
    private TextView docText;
    private TextView applyDateText;
    private TextView sectionText;
    private TextView appointDocText;
    private TextView appointDateText;
    private TextView nameText;
    private TextView idcardText;
    private TextView phoneText;
    private TextView hisText;
    private EepansionTextView medicalHistoryView;
    private EepansionTextView diagnoseView;
    private LinearLayout tagLayout;

    /**
     * Read in onCreate before fillData runs; fillData dereferences it directly.
     */
    private ReferralRecord referralRecord;

    private void initViews(){
        hosText = (TextView) findViewById(R.id.referral_detail_hos_tv);
        docText = (TextView) findViewById(R.id.referral_detail_doc_tv);
        applyDateText = (TextView) findViewById(R.id.referral_detail_apply_date_tv);
        sectionText = (TextView) findViewById(R.id.referral_detail_section_tv);
        appointDocText = (TextView) findViewById(R.id.referral_detail_appointment_doc_tv);
        appointDateText = (TextView) findViewById(R.id.referral_detail_appointment_date_tv);
        nameText = (TextView) findViewById(R.id.referral_detail_name_tv);
        idcardText = (TextView) findViewById(R.id.referral_detail_idcard_tv);
        phoneText = (TextView) findViewById(R.id.referral_detail_phone_tv);
        hisText = (TextView) findViewById(R.id.referral_detail_his_tv);
        medicalHistoryView = (EepansionTextView) findViewById(R.id.referral_detail_medical_history_tv);
        diagnoseView = (EepansionTextView) findViewById(R.id.referral_detail_diagnose_tv);
        tagLayout = (LinearLayout) findViewById(R.id.tag_ll);
    }

    private void fillData(){
        hosText.setText("转诊机构:  "+referralRecord.registerHosName);
        docText.setText("转诊医生:  "+referralRecord.registerDocName);

        // Both dates are formatted with DATE_TIME_FORMAT before the label is added.
        String applyDate = DateUtil.format(referralRecord.createTime, DateUtil.DATE_TIME_FORMAT);

        applyDateText.setText("申请时间:  "+applyDate);
        sectionText.setText("转诊科室:  "+referralRecord.appointHisDeptName);
        String docName = referralRecord.appointHisDocName;
        // Without this check, string concatenation would print the word "null" when there is no
        // appointed doctor.
        if (docName == null) docName = "";
        appointDocText.setText("预约医生:  "+docName);
        String appointDate = DateUtil.format(referralRecord.appointDate, DateUtil.DATE_TIME_FORMAT);
        appointDateText.setText("预约时间:  "+appointDate);
        String sex = referralRecord.patSex;
        // With no sex value nothing follows the name. Otherwise a sex label and GenderUtil's text
        // are appended after four spaces.
        if (TextUtils.isEmpty(sex)){
            sex = "";
        }else{
            sex = "    性别："+ GenderUtil.getGenderText(sex);
        }
        nameText.setText("患者姓名:  "+referralRecord.patName+ "    "+sex);
        idcardText.setText("身份证号:  "+referralRecord.patIdcard);
        phoneText.setText("联系电话:  "+referralRecord.patMobile);
        String hosCardNo = referralRecord.patHosCard;
        // A null card number becomes empty so the label does not end in "null".
        if (hosCardNo == null){
            hosCardNo = "";
        }
        hisText.setText("医保卡号:  "+hosCardNo);


        // Both expandable views use the same style and setMaxLine(2). An empty history or
        // diagnosis is replaced by placeholder text instead of being left blank.
        medicalHistoryView.setMsgTextColor(0xFF333333);
        medicalHistoryView.setMsgTextSize(15);
        medicalHistoryView.setMaxLine(2);
        String history = referralRecord.briefMedicalHistory;
        if (TextUtils.isEmpty(history)){
            history = "未填写病史";
        }
        medicalHistoryView.setText(history);

        diagnoseView.setMsgTextColor(0xFF333333);
        diagnoseView.setMsgTextSize(15);
        diagnoseView.setMaxLine(2);
        String diagnose = referralRecord.diagnosis;
        if (TextUtils.isEmpty(diagnose)){
            diagnose = "未填写诊断";
        }
        diagnoseView.setText(diagnose);

        String reason = referralRecord.reason;
        // This tag step is last, so returning early skips only the chips and leaves tagLayout as
        // it was.
        if (TextUtils.isEmpty(reason)) return;

        // Any existing chips are removed first so a repeated call does not add them twice.
        tagLayout.removeAllViews();
        // "a,b,c" gives three chips. Java's split drops trailing empty strings, so "a,b," gives
        // two, but "a,,b" gives an empty middle chip.
        String[] reasons = reason.split(",");
        for (int i=0; i<reasons.length; i++){
            TextView textView = new TextView(this);
            textView.setTextSize(13);
            textView.setTextColor(0xFFFFFFFF);
            textView.setBackgroundResource(DrawableRes.shape_text_blue_bg);
            textView.setPadding(30,10,30,10);
            textView.setText(reasons[i]);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every chip has a left margin of 30 and the last also has a right margin of 30. With
            // three chips the layout gets gaps of 30 before each chip and after the last.
            params.leftMargin = 30;
            if (i == reasons.length -1){
                params.rightMargin = 30;
            }

            textView.setLayoutParams(params);
            tagLayout.addView(textView);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_referral_detail);
        showBackButton();
        setDarkBarStyle();
        setBarText(1,"转诊单详情");

        referralRecord = (ReferralRecord) getSerializableExtra("bean");

        // initViews must run before fillData because fillData writes into the fields it binds.
        initViews();
        fillData();
    }
}
