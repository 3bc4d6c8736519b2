/*
 * Shows one examination report passed in as a serialized TestReportResult. onCreate inflates the
 * layout, looks up every text view, reads the "bean" extra and hands it to showReport, which fills
 * the views once. Most rows are built as label/value spans through SpanUtil, and emptyIfNull turns
 * missing values into blank text. The report's isBingli flag switches the two result section
 * headings, and the examining-doctor row is filled but hidden.
 */
package mhos.ui.activity.check;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hos.R;
import lib.common.util.text.format.SpanUtil;

import mhos.net.res.check.TestReportResult;

import app.base.ActionBarBaseActivity;

public class CheckExamineDetailActivity extends ActionBarBaseActivity {

    /**
     * These are filled only by onCreate's findViewById calls, so showReport must run after them or
     * it writes to null views.
     */
    TextView hosNameTv,
            patNameTv,
            checkDocNameSendTv,
            patSexTv,
            checkDocNameTv,
            patAgeTv,
            checkConfirmDocNameTv,
            examineSendDateTv,
            examineDateTv,
            examineResultTv,
            examineResultDescribeTv;

    private TextView checkResultTitle1Tv;
    private TextView checkResultTitle2Tv;

    private void showReport(TestReportResult result) {
        hosNameTv.setText(emptyIfNull(result.inspectitemname));

        // The same two-entry color array is passed with every two-part label/value text below.
        String[] colors = new String[]{"#666666", "#666666"};
        Spanned nameSpan = SpanUtil.getColorSpanned(colors, new String[]{"姓名：", emptyIfNull(result.name)});
        patNameTv.setText(nameSpan);

        Spanned sexSpan = SpanUtil.getColorSpanned(colors, new String[]{"性别：", result.getGender()});
        patSexTv.setText(sexSpan);

        Spanned ageSpan = SpanUtil.getColorSpanned(colors, new String[]{"年龄：", emptyIfNull(result.age)});
        patAgeTv.setText(ageSpan);

        Spanned docSendSpan = SpanUtil.getColorSpanned(colors, new String[]{"送检医生：", emptyIfNull(result.sjdocname)});
        checkDocNameSendTv.setText(docSendSpan);

        // This row is built with an empty value and then set to GONE, so it takes no space in the
        // layout.
        Spanned docCheckSpan = SpanUtil.getColorSpanned(colors, new String[]{"检验医生：", ""});
        checkDocNameTv.setText(docCheckSpan);
        checkDocNameTv.setVisibility(View.GONE);

        // Unlike the other rows, this one is plain concatenated text rather than a span.
        checkConfirmDocNameTv.setText("审核医生：" + emptyIfNull(result.checkdocname));

        Spanned sendTimeSpan = SpanUtil.getColorSpanned(colors, new String[]{"送检时间：", result.getSjdate()});
        examineSendDateTv.setText(sendTimeSpan);

        Spanned examTimeSpan = SpanUtil.getColorSpanned(colors, new String[]{"检查时间：", emptyIfNull(result.inspectdate)});
        examineDateTv.setText(examTimeSpan);

        // When isBingli is true, the headings read gross findings and pathology diagnosis;
        // otherwise they read examination result and result description. isBingli is called once
        // per heading.
        checkResultTitle1Tv.setText(result.isBingli() ? "肉眼所见" : "检查结果");
        checkResultTitle2Tv.setText(result.isBingli() ? "病理诊断" : "检查结果描述");

        examineResultTv.setText(emptyIfNull(result.inspectresult));
        examineResultDescribeTv.setText(emptyIfNull(result.inspectdes));

    }

    /**
     * TextUtils.isEmpty is true for both null and zero length, so null gives "" and "abc" stays
     * "abc". Callers can therefore pass the result to setText or to span parts without their own
     * null checks.
     */
    private String emptyIfNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hos_activity_check_examine_detail);

        showBackButton();
        setDarkBarStyle();

        hosNameTv = (TextView) findViewById(R.id.examine_hos_name_tv);
        patNameTv = (TextView) findViewById(R.id.pat_name_tv);
        checkDocNameSendTv = (TextView) findViewById(R.id.check_doc_name_send_tv);
        patSexTv = (TextView) findViewById(R.id.pat_sex_tv);
        checkDocNameTv = (TextView) findViewById(R.id.check_doc_name_tv);
        patAgeTv = (TextView) findViewById(R.id.pat_age_tv);
        checkConfirmDocNameTv = (TextView) findViewById(R.id.check_confirm_doc_name_tv);
        examineSendDateTv = (TextView) findViewById(R.id.examine_send_date_tv);
        examineDateTv = (TextView) findViewById(R.id.examine_date_tv);
        examineResultTv = (TextView) findViewById(R.id.examine_result_tv);
        examineResultDescribeTv = (TextView) findViewById(R.id.examine_result_describe_tv);
        checkResultTitle1Tv = (TextView) findViewById(R.id.check_result_title_1_tv);
        checkResultTitle2Tv = (TextView) findViewById(R.id.check_result_title_2_tv);

        // showReport reads this object's fields directly, so the "bean" extra has to hold a
        // TestReportResult.
        TestReportResult result = (TestReportResult) getSerializableExtra("bean");
        setBarText(1, "检查报告");
        showReport(result);
    }
}
