/*
 * Shows a patient's hospital stays in a refreshable list and opens a checkout summary for a tapped
 * row. onCreate reads the intent extras, fills the header, wires up the adapter and builds a
 * HospitalizedRequest from the patient's identity, then calls doRequest. Pull-to-refresh and
 * load-more run the same request again. Results come back through handleServerError: code 900
 * carries the list, any other code marks loading as failed, and every call ends the list's refresh
 * state.
 */
package mhos.ui.activity.check_out_hos;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

import com.lorleren.pat.R;

import app.base.ActionBarBaseActivity;
import app.hospitalized.HospitalizedRequest;
import app.hospitalized.adapter.HospitalRecordShowAdapter;
import app.ui2.LoadMoreListView;
import app.util.IntentUtil;

import mhos.net.res.hospitalized.Hzzyxx;
import mhos.ui.activity.hospitalized.CheckOutSummaryActivity;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.layout.MyRefreshList;

public class HospitalRecordsActivity extends ActionBarBaseActivity
        implements AdapterView.OnItemClickListener {

    private MyRefreshList listView;

    private TextView patNameView;

    private TextView patIdView;

    HospitalizedRequest recordsPresenter;

    private HospitalRecordShowAdapter recordsAdapter;

    private IllPatRes patient;

    /**
     * Holds extra arg0, which becomes the id in the request identity; it is not the number shown
     * in the header.
     */
    public String patientId;

    @Override
    protected void doRequest() {
        recordsPresenter.execute();
    }

    @Override
    public void handleServerError(int what, Object url, String error, String tag) {
        // Code 900 is the success path: the list arrives in the url argument and replaces the
        // adapter's items.
        switch (what) {
            case 900:
                List<Hzzyxx> ls = (List<Hzzyxx>) url;
                recordsAdapter.setItems(ls);
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        // Runs after both branches, so the refresh indicator stops whether the load worked or not.
        listView.onRefreshComplete();
        super.handleServerError(what, url, error, tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_records);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "住院记录");
        listView = findViewById(R.id.lv);
        listView.setOnItemClickListener(this);
        patNameView = findViewById(R.id.pat_name_tv);
        patIdView = findViewById(R.id.pat_compatId_tv);
        patient = (IllPatRes) getSerializableExtra("bean");
        patientId= getStringExtra("arg0");
        // This local, read from arg1, is only displayed in the record-number label; the field
        // above keeps arg0 for the request.
        String patientId = getStringExtra("arg1");
        String patName = getStringExtra("arg2");
        String patphone = getStringExtra("arg3");
        recordsAdapter = new HospitalRecordShowAdapter();
        recordsAdapter.setSelectedTime(patphone);
        // When arg2 is empty the name falls back to the patient bean. The bean is needed in any
        // case, because its id card fields are read below when the request identity is set.
        if (TextUtils.isEmpty(patName)) {
            patName = patient.commpatName;
        }
        patNameView.setText(patName);
        patIdView.setText("病案号：" + patientId);
        listView.enableRefresh();
        listView.setOnLoadingListener(new LoadingListener());
        listView.setAdapter(recordsAdapter);
        recordsPresenter = new HospitalizedRequest(this);
        recordsPresenter.setIdentity(
                this.patientId,
                patient.commpatIdcardType,
                patient.commpatIdcard
        );
        doRequest();
    }

    class LoadingListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean userAction) {
            doRequest();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Hzzyxx hosRes = recordsAdapter.getItem(position);
        // Attaches the patient so the summary screen receives it together with the record.
        hosRes.pat = patient;
        IntentUtil.startActivityWithBundle(CheckOutSummaryActivity.class, hosRes);
    }
}
