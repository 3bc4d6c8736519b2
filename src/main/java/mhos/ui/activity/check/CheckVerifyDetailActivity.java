/*
 * Shows a lab test report. onCreate binds the views, reads the "arg0" string and the serialized
 * CheckReportResult "bean", fills the header rows once through bindReport, then calls doRequest.
 * doRequest sends the report's assayno plus the arg0 value through a CheckDetailRequest. Rows that
 * come back through handleServerError with id 300 are appended to a CheckDetailAdapter shown in
 * the RecyclerView. Several header rows are built but hidden, and some show only a label with an
 * empty value.
 */
package mhos.ui.activity.check;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import hos.R;
import app.check.CheckDetailRequest;
import app.report.CheckDetailAdapter;
import lib.common.util.text.format.SpanUtil;

import mhos.net.res.check.CheckReportResult;

import app.base.ActionBarBaseActivity;

public class CheckVerifyDetailActivity extends ActionBarBaseActivity {


    TextView verifyNameTv, verifyNameIdTv,
            patNameTv, patAgeTv,
            patSexTv,
            checkDocNameSendTv,
            checkDocNameTv,
            checkConfirmDocNameTv,
            checkSendTimeTv, checkTimeTv,
            checkSampleIdTv, checkTypeTv,
            bedNumberTv, deptNameTv, deptAreaTv,
            checkDiagnoseTv;

    /**
     * Receives a LinearLayoutManager and resultAdapter in onCreate, before any request is sent.
     */
    RecyclerView recyclerView;

    /**
     * Assigned only in onCreate, where a missing extra is replaced by an empty CheckReportResult,
     * so bindReport and doRequest always have an object to read.
     */
    private CheckReportResult report;
    private CheckDetailAdapter resultAdapter;
    private CheckDetailRequest presenter;
    /**
     * Holds the "arg0" extra, passed unchanged as the second parameter of each detail request.
     */
    private String arg0Value;

    /**
     * report.name, report.age and report.assayitemname skip emptyIfNull.
     */
    private void bindReport() {
        verifyNameTv.setText(report.assayitemname);
        verifyNameIdTv.setText("检验项目编号：  " + emptyIfNull(report.assayno));

        String[] colors = new String[]{"#666666", "#666666"};
        Spanned nameSpan = SpanUtil.getColorSpanned(colors, new String[]{"姓名：", report.name});
        patNameTv.setText(nameSpan);

        Spanned deptNameSpan = SpanUtil.getColorSpanned(colors, new String[]{"科室：", report.getDeptname()});
        deptNameTv.setText(deptNameSpan);

        Spanned sexSpan = SpanUtil.getColorSpanned(colors, new String[]{"性别：", report.getGender()});
        patSexTv.setText(sexSpan);

        // The ward, bed, sample type and sample number rows are labels with an empty value,
        // because bindReport supplies no data for them.
        Spanned deptAreaSpan = SpanUtil.getColorSpanned(colors, new String[]{"病区：", ""});
        deptAreaTv.setText(deptAreaSpan);

        Spanned ageSpan = SpanUtil.getColorSpanned(colors, new String[]{"年龄：", report.age});
        patAgeTv.setText(ageSpan);

        Spanned bedNumSpan = SpanUtil.getColorSpanned(colors, new String[]{"病床：", ""});
        bedNumberTv.setText(bedNumSpan);

        Spanned docSendSpan = SpanUtil.getColorSpanned(colors, new String[]{"送检医生：", emptyIfNull(report.sjdocname)});
        checkDocNameSendTv.setText(docSendSpan);
        checkDocNameSendTv.setVisibility(View.GONE);//这个不需要显示

        Spanned checkTypeSpan = SpanUtil.getColorSpanned(colors, new String[]{"标本类型：", ""});
        checkTypeTv.setText(checkTypeSpan);

        Spanned docCheckSpan = SpanUtil.getColorSpanned(colors, new String[]{"检验医生：", emptyIfNull(report.inspectdocname)});
        checkDocNameTv.setText(docCheckSpan);
        checkDocNameTv.setVisibility(View.GONE);

        Spanned checkSamIdSpan = SpanUtil.getColorSpanned(colors, new String[]{"检验样本号：", ""});
        checkSampleIdTv.setText(checkSamIdSpan);

        // The check_send_time row shows the collection date span, and the row is then hidden.
        Spanned collectionDateSpan = SpanUtil.getColorSpanned(colors, new String[]{"采集日期：", report.getCollectiondate()});
        Spanned sendTimeSpan = SpanUtil.getColorSpanned(colors, new String[]{"送检日期：", report.getCheckdate()});
        checkSendTimeTv.setText(collectionDateSpan);
        checkSendTimeTv.setVisibility(View.GONE);

        Spanned confirmTimeSpan = SpanUtil.getColorSpanned(colors, new String[]{"检验日期：", report.getCheckdate()});
        // The reviewing doctor comes from getCheckdocname as plain text, while the inspection date
        // span goes to checkTimeTv, which is then hidden.
        checkConfirmDocNameTv.setText(report.getCheckdocname());
        checkTimeTv.setText(confirmTimeSpan);
        checkTimeTv.setVisibility(View.GONE);

        checkDiagnoseTv.setText(report.assayname);
        checkDiagnoseTv.setVisibility(View.GONE);
    }

    /**
     * Returns "" for null or zero-length input and the value otherwise; for example, null gives ""
     * and "A12" gives "A12".
     */
    private String emptyIfNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public void handleServerError(int id, Object hosRes, String error, String code) {
        // Any id other than 300 marks the load as failed. For id 300, hosRes is cast to a raw List
        // and appended to the adapter, so it must be a List or the cast throws ClassCastException.
        // super.handleServerError runs in both cases, after this handling.
        if (id != 300)
            loadingFailed();
        else {
            hideLoading();
            List list = (List) hosRes;
            resultAdapter.addAll(list);
        }
        super.handleServerError(id, hosRes, error, code);
    }

    @Override
    protected void doRequest() {
        // The presenter is created in onCreate before the first call, so doRequest must not run
        // any earlier.
        presenter.setCheckDetailParams(report.assayno, arg0Value);
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hos_activity_check_verify_detail, true);

        setBarText(1, "检验报告");
        showBackButton();
        setDarkBarStyle();

        verifyNameTv = (TextView) findViewById(R.id.verify_name_tv);//检验项目名
        verifyNameIdTv = (TextView) findViewById(R.id.verify_name_id_tv);//检验项目编号
        patNameTv = (TextView) findViewById(R.id.pat_name_tv);
        deptNameTv = (TextView) findViewById(R.id.dept_name_tv);
        patSexTv = (TextView) findViewById(R.id.pat_sex_tv);
        deptAreaTv = (TextView) findViewById(R.id.dept_area_tv);
        patAgeTv = (TextView) findViewById(R.id.pat_age_tv);
        bedNumberTv = (TextView) findViewById(R.id.bed_number_tv);
        checkDocNameSendTv = (TextView) findViewById(R.id.check_doc_name_send_tv);
        checkTypeTv = (TextView) findViewById(R.id.check_type_tv);
        checkDocNameTv = (TextView) findViewById(R.id.check_doc_name_tv);
        checkSampleIdTv = (TextView) findViewById(R.id.check_sample_id_tv);
        checkConfirmDocNameTv = (TextView) findViewById(R.id.check_confirm_doc_name_tv);
        checkDiagnoseTv = (TextView) findViewById(R.id.check_diagnose_tv);
        checkSendTimeTv = (TextView) findViewById(R.id.check_send_time);
        checkTimeTv = (TextView) findViewById(R.id.check_time);
        recyclerView = (RecyclerView) findViewById(R.id.rl);

        arg0Value = getStringExtra("arg0");
        report = (CheckReportResult) getSerializableExtra("bean");
        // Falls back to an empty report so that bindReport and doRequest still have an object to
        // read.
        if (report == null)
            report = new CheckReportResult();

        // The presenter and adapter are set up before bindReport and doRequest, because doRequest
        // uses the presenter and results are added to resultAdapter.
        presenter = new CheckDetailRequest(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new CheckDetailAdapter();
        recyclerView.setAdapter(resultAdapter);

        bindReport();
        doRequest();
    }
}
