/*
 * Lists all hospital stays of a patient and lets the user pick one to show on the details screen.
 * It runs the same HospitalizedRequest as the details screen, and pull-to-refresh and load-more
 * both re-run it. Type 900 results are handed to the adapter, and every result ends the refresh
 * indicator. Tapping a row posts a kind-2 HospitalEvent aimed at HospitalizedDetailsActivity with
 * that stay and then finishes, so the details screen re-renders with the chosen record.
 */
package mhos.ui.activity.hospitalized;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

import app.base.ActionBarBaseActivity;
import app.event3.HospitalEvent;
import app.hospitalized.HospitalizedRequest;
import app.hospitalized.adapter.HospitalRecordAdapter;
import com.lorleren.pat.R;
import app.ui2.LoadMoreListView;

import mhos.net.res.hospitalized.Hzzyxx;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.layout.MyRefreshList;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多住院记录
 */

public class MoreHosRecordActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {

    private HospitalRecordAdapter recordAdapter;

    private TextView nameTv;
    private TextView medcardNoTv;
    private IllPatRes patient;
    public String patientId;

    private MyRefreshList recordList;

    HospitalizedRequest presenter;

    @Override
    public void handleServerError(int requestType, Object result, String resultCode, String msg) {
        if (requestType != 900) {
            loadingFailed();
        } else {
            List<Hzzyxx> list = (List<Hzzyxx>) result;
            recordAdapter.setItems(list);
            hideLoading();
        }
        // Called on both paths so the refresh indicator stops even after a failure.
        recordList.onRefreshComplete();
        super.handleServerError(requestType, result, resultCode, msg);
    }

    @Override
    protected void onRetry() {
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_hos_record, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "住院记录");
        recordList = (MyRefreshList) findViewById(R.id.lv);
        recordList.setOnItemClickListener(this);
        nameTv = (TextView) findViewById(R.id.pat_name_tv);
        medcardNoTv = (TextView) findViewById(R.id.pat_compatId_tv);

        patient = (IllPatRes) getSerializableExtra("bean");
        patientId = getStringExtra("arg0");
        String medcardNo = getStringExtra("arg1");
        String patientName = getStringExtra("arg2");
        // Record number joined to admission time, as sent by the details screen; the adapter uses
        // it to mark the selected stay.
        String recordNo = getStringExtra("arg3");

        recordAdapter = new HospitalRecordAdapter();
        recordAdapter.setSelectedTime(recordNo);

        // Falls back to the patient's common name when the caller passed an empty name.
        nameTv.setText(TextUtils.isEmpty(patientName) ? patient.commpatName : patientName);
        medcardNoTv.setText("病案号：" + medcardNo);
        recordList.enableRefresh();
        recordList.setOnLoadingListener(new RefreshListener());
        recordList.setAdapter(recordAdapter);

        presenter = new HospitalizedRequest(this);
        presenter.setIdentity(patientId, patient.commpatIdcardType, patient.commpatIdcard);

        onRetry();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Hzzyxx patientInfo = recordAdapter.getItem(position);
        HospitalEvent event = new HospitalEvent();
        event.kind = 2;
        event.patientInfo = patientInfo;
        // Names the intended receiver; the details screen drops events that fail its toCompareTag
        // check.
        event.cls = HospitalizedDetailsActivity.class;
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Load-more calls onRetry, issuing the same request again with no paging parameter.
     */
    class RefreshListener implements LoadMoreListView.OnLoadingListener {

        @Override
        public void onLoadMore(boolean isRetry) {
            onRetry();
        }
    }
}
