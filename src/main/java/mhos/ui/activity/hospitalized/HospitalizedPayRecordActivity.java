/*
 * Lists the prepayment records of one hospital stay. onCreate draws the header from the stay in
 * the intent. It then sets up a PayRecordRequest with the patient id, the ID card of the attached
 * patient, the patient code and the inpatient record number. Next it attaches an empty adapter and
 * starts the request. handleServerError receives the outcome: type 300 fills the adapter, and any
 * other type marks loading as failed.
 */
package mhos.ui.activity.hospitalized;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.hospitalized.PayRecordRequest;
import app.hospitalized.adapter.PayRecordAdapter;
import app.res7.DrawableRes;
import com.lorleren.pat.R;

import mhos.net.res.hospitalized.HospitalizedPayRecordRes;
import mhos.net.res.hospitalized.Hzzyxx;

import modulebase.ui.view.layout.MyRefreshList;

public class HospitalizedPayRecordActivity extends ActionBarBaseActivity {

    MyRefreshList recordList;

    private PayRecordAdapter recordAdapter;

    private PayRecordRequest presenter;

    /**
     * For any state other than 1 or 2, it hides the content block and returns before department,
     * bed and times are filled.
     */
    private void bindPatientInfo(Hzzyxx patient) {
        TextView patientNameTv = (TextView) findViewById(R.id.pat_name_tv);
        TextView medcardNoTv = (TextView) findViewById(R.id.pat_compatId_tv);
        TextView statusTv = (TextView) findViewById(R.id.inhos_tpye_tv);
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.pat_content_ll);
        TextView deptTv = (TextView) findViewById(R.id.pat_dept_tv);
        TextView bedNoTv = (TextView) findViewById(R.id.pat_bed_no_tv);
        TextView inTimeTv = (TextView) findViewById(R.id.pat_intime_tv);
        TextView outTimeTv = (TextView) findViewById(R.id.pat_outtime_tv);

        patientNameTv.setText(patient.patientname);
        medcardNoTv.setText("病案号：" + patient.medcardno);

        switch (patient.getState()) {
            case 1:
                statusTv.setText("在院");
                statusTv.setTextColor(Color.parseColor("#F6AD3C"));
                statusTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_yellow));
                break;
            case 2:
                statusTv.setText("已出院");
                statusTv.setTextColor(Color.parseColor("#1DBEBE"));
                statusTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_green));
                break;
            default:
                statusTv.setText("暂无入院信息");
                statusTv.setTextColor(Color.parseColor("#FB3559"));
                statusTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_red));
                contentLayout.setVisibility(View.GONE);
                return;
        }

        deptTv.setText(patient.deptname);
        bedNoTv.setText("床号：" + patient.getBedid());
        inTimeTv.setText(patient.getInTime() + "  入院");
        outTimeTv.setText(patient.getOutTime() + "  出院");
    }

    @Override
    public void handleServerError(int requestType, Object result, String resultCode, String msg) {
        if (requestType != 300) {
            loadingFailed();
        } else {
            HospitalizedPayRecordRes bean = (HospitalizedPayRecordRes) result;
            // A null result is replaced by a fresh response object, so the adapter gets that
            // object's paymentrecord instead of a null dereference.
            if (bean == null) bean = new HospitalizedPayRecordRes();
            recordAdapter.setItems(bean.paymentrecord);
            hideLoading();
        }
        // The server message is passed on unchanged.
        super.handleServerError(requestType, result, resultCode, msg);
    }

    @Override
    protected void onRetry() {
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_pay_record, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "缴费记录");
        recordList = (MyRefreshList) findViewById(R.id.lv);

        Hzzyxx patient = (Hzzyxx) getSerializableExtra("bean");
        String patientId = getStringExtra("arg0");

        bindPatientInfo(patient);

        // Requires patient.pat to be set by the sender; the details screen attaches it before
        // opening this screen.
        String idcard = patient.pat.commpatIdcard;
        presenter = new PayRecordRequest(this);
        presenter.setPatientRecord(patientId, idcard, patient.patientcode, patient.inhospitalrecordnumber);

        // The adapter is attached before onRetry starts the request, so the result handler always
        // has one to fill.
        recordAdapter = new PayRecordAdapter();
        recordList.setAdapter(recordAdapter);

        onRetry();
    }
}
