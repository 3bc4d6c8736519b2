/*
 * Lists a patient's prescription records for one hospital. It reads the patient and hospital id
 * from the intent, fills a PrescriptionRequest with them, shows the loading dialog and runs the
 * request. PrescriptionRecordCallback then fills the list and the fields declared here.
 */
package mhos.ui.activity.disease_history;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.nornetec.PrescriptionRequest;
import app.queue2.records.adapter.PrescriptionRecordAdapter;

import app.base.ActionBarBaseActivity;

import mhos.net.req.disease_his.CheckOutReq;
import mhos.net.res.disease_his.PrescriptionRecordRes;

import modulebase.net.res.pat.IllPatRes;

//处方记录(查询)
public class PrescriptionRecordActivity extends ActionBarBaseActivity {

    RecyclerView recyclerView;
    IllPatRes patient;//就诊人信息
    String hosId;//医院id
    PrescriptionRecordAdapter adapter;//recyclerView的适配器
    ArrayList<PrescriptionRecordRes.PrescriptionRecordObj> records;//处方单信息列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_record);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "处方列表");

        // The patient must be present, because its card number is read below with no null check.
        patient = (IllPatRes) getSerializableExtra("bean");
        hosId = getStringExtra("arg0");

        recyclerView = (RecyclerView) findViewById(R.id.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        PrescriptionRequest request = new PrescriptionRequest(this);
        CheckOutReq req = request.getReq();
        req.hosId = hosId;
        // The patient's selected card number is sent as the patient id.
        req.patientid = patient.getOptionKh();
        // The listener is attached before execute so the response has somewhere to go.
        request.setListener(new PrescriptionRecordCallback(this));
        // The callback hides this dialog on both success and error.
        showLoadingDialog();
        request.execute();

    }
}
