/*
 * Lists member patients page by page for the logged-in user's id, which is sent as docId. onCreate
 * sets up the list, item clicks and a scroll listener, then calls loadPatients for the page in
 * pageNum. VipListLoadCallback and VipListScrollListener each receive this activity. They reach
 * its package-visible fields, such as patientList, pageNum and requesting.
 */
package dranodor.ui.activity.nurse.health_question;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.talneza.HealthPatTask;
import app.health.checkup.PatVipAdapter;
import app.base.ActionBarBaseActivity;
import dranodor.net.req.health_control.GetHealthPatReq;
import dranodor.net.res.health_control.GetHealthPatVipRes;

public class VipCenterActivity extends ActionBarBaseActivity {
	
	RecyclerView recyclerView;
	LinearLayoutManager layoutManager;
	PatVipAdapter adapter;
	View emptyView;
	/**
	 * Page number starting at 1, sent as a string. loadPatients reads it but does not change it.
	 */
	int pageNum = 1;
	ArrayList<GetHealthPatVipRes.GetHealthPatVipDetail> patientList = new ArrayList<>();
	boolean isLoadingMore;
	/**
	 * True from a page request until its reply or failure arrives.
	 */
	boolean requesting;
	private HealthPatTask request;
	
	/**
	 * Each call builds a new HealthPatTask and replaces the stored reference. requesting is set
	 * and loading is shown after execute returns.
	 */
	final void loadPatients() {
		request = new HealthPatTask(this);
		GetHealthPatReq req = request.getRequest();
		req.pageNum = pageNum + "";
		req.docId = UserManager.getUser().id;
		request.setListener(new VipListLoadCallback(this));
		request.execute();
		requesting = true;
		showLoading();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_center);
		setDarkBarStyle();
		showBackButton();
		setBarText(1, "会员管理");
		recyclerView = (RecyclerView) findViewById(ViewIds.rc_data);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		emptyView = findViewById(ViewIds.rv_none);
		adapter = new PatVipAdapter(patientList, getResources(), this);
		recyclerView.setAdapter(adapter);
		adapter.setItemClickListener(new MemberItemClickListener(this));
		recyclerView.addOnScrollListener(new VipListScrollListener(this));
		loadPatients();
	}
}
