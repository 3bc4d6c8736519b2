/*
 * Shows a discharge summary. It takes the Hzzyxx record passed under "bean" and gives the list a
 * vertical layout. It copies the patient code, inpatient record number and ID card into the
 * CheckOutReq held by a CheckOutRequest and adds a fixed hospital id. It then runs the request
 * with a CheckOutSummaryCallback bound to this activity while a loading dialog is shown.
 */
package mhos.ui.activity.hospitalized;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;

import app.nornetec.CheckOutRequest;
import app.queue2.records.adapter.CheckOutAdapter;
import app.util.log.JsonUtils;

import mhos.net.req.disease_his.CheckOutReq;
import mhos.net.res.disease_his.CheckOutRes;
import mhos.net.res.hospitalized.Hzzyxx;

import app.base.ActionBarBaseActivity;

/**
 * 出院小结
 */
public class CheckOutSummaryActivity extends ActionBarBaseActivity {
  RecyclerView recyclerView;
  ArrayList<CheckOutRes.CheckOutObj> checkOutList;
  CheckOutAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_check_out_summary);
    setDarkBarStyle();
    showBackButton();
    setBarText(1, "出院小结");
    // The "bean" extra must be present, because its fields are read below without a null check.
    Hzzyxx hospitalInfo = (Hzzyxx) getSerializableExtra("bean");
    recyclerView = (RecyclerView) this.findViewById(R.id.rc_data);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    CheckOutRequest checkOutRequest;
    checkOutRequest = new CheckOutRequest(this);
    CheckOutReq req = checkOutRequest.getReq();
    req.patientid = hospitalInfo.patientcode;
    req.hospitalno = hospitalInfo.inhospitalrecordnumber;
    req.idcard = hospitalInfo.idcard;
    req.hosId = "1200000000";
    // Logs the outgoing request as JSON.
    Log.e("req ", JsonUtils.toJson(req));
    checkOutRequest.setListener(new CheckOutSummaryCallback(this));
    checkOutRequest.execute();

    showLoadingDialog();
  }
}
