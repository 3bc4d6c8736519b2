/*
 * Loads a patient's list of medical records and shows a loading dialog while the request runs.
 * onCreate takes the patient bean and arg0, puts arg0 into the request as the patient id, attaches
 * a DiseaseHistoryCallback bound to this activity and executes the request. handleServerError
 * reacts to result codes: 7061 dismisses the loading and opens the details screen with
 * selectedDetail. Every other code, 7062 included, marks loading as failed, and the base handler
 * runs afterwards in all cases.
 */
package mhos.ui.activity.disease_history;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.check.InspectionDetailRequest;
import app.base.ActionBarBaseActivity;
import app.nornetec.DiseaseHistoryRequest;
import com.lorleren.pat.R;
import app.util.IntentUtil;

import mhos.net.req.disease_his.NorneTecReq;
import mhos.net.res.disease_his.DiseaseHistoryRes;

import modulebase.net.res.pat.IllPatRes;

/**
 * desc   :就诊列表也就是病历列表
 */
public class DiseaseHistoryActivity extends ActionBarBaseActivity {

    IllPatRes patient;

    private DiseaseHistoryRequest historyPresenter;

    RecyclerView recyclerView;

    private String patId;

    View nurseNoneView;//没有数据的页面

    ArrayList<DiseaseHistoryRes.DiseaseHistoryDetails> details;
    InspectionDetailRequest adapter;

    /**
     * Record handed to DiseaseHistoryDetailsActivity when code 7061 arrives, so it has to be set
     * before that result comes in.
     */
    DiseaseHistoryRes.DiseaseHistoryDetails selectedDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_history);
        patient = (IllPatRes) getSerializableExtra("bean");
        patId = getStringExtra("arg0");

        recyclerView = findViewById(R.id.rc_data);
        nurseNoneView = findViewById(R.id.rv_nurse_none);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "病历列表");
        // Keeps a single request object; the patient id is written into its request before execute
        // is called.
        if (historyPresenter == null) {
            historyPresenter = new DiseaseHistoryRequest(this);
        }

        NorneTecReq req =historyPresenter.getReq();
        req.setPatId(patId);
        Log.e("req", req.toString());
        Log.e("req ss", req.service);

        historyPresenter.setListener(new DiseaseHistoryCallback(this));
        historyPresenter.execute();
        // Code 7061 in handleServerError is where this dialog is dismissed.
        showLoadingDialog();

    }


    @Override
    public void handleServerError(int what, Object url, String error, String tag) {
        switch (what) {
            case 7061://病历详情
                dismissLoading();
                IntentUtil.startActivityWithBundle(DiseaseHistoryDetailsActivity.class, selectedDetail);
                break;
            case 7062:
                loadingFailed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.handleServerError(what, url, error, tag);
    }
}
