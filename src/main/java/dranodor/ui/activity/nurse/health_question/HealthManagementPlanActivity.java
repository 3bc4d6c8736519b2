/*
 * Shows a member's management plans in a list. onCreate builds the list with its adapter over
 * planList. It then starts a HealthManagementTask for the member id from the "arg0" extra. When
 * the reply arrives, HealthManagementPlanLoadCallback fills planList and switches between the list
 * and the empty view. Tapping a row opens that plan through ManagementPlanItemClickListener.
 */
package dranodor.ui.activity.nurse.health_question;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.talneza.HealthManagementTask;
import app.health.checkup.ManagementPlanAdapter;
import app.base.ActionBarBaseActivity;
import dranodor.net.res.health_control.GetManagementPlanRes;

public class HealthManagementPlanActivity extends ActionBarBaseActivity {
	
	private String memberId;
	RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	ManagementPlanAdapter adapter;
	View emptyView;
	private int pageNum = 1;
	/**
	 * The adapter is built on this list. The load callback and the item click listener both read
	 * this same field: the callback refills it in place and then notifies the adapter, instead of
	 * assigning a new list.
	 */
	ArrayList<GetManagementPlanRes.GetManagementPlanDetail> planList = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_management_plan);
		setDarkBarStyle();
		showBackButton();
		setBarText(1, "管理方案");
		recyclerView = (RecyclerView) findViewById(ViewIds.rc_data);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		emptyView = findViewById(ViewIds.rv_none);
		memberId = getStringExtra("arg0");
		adapter = new ManagementPlanAdapter(planList, getResources(), this);
		recyclerView.setAdapter(adapter);
		adapter.setItemClickListener(new ManagementPlanItemClickListener(this));
		HealthManagementTask request = new HealthManagementTask(this);
		request.getRequest().memberId = memberId;
		request.setListener(new HealthManagementPlanLoadCallback(this));
		// The loading indicator is shown here and dismissed by both the success path and the error
		// path of the callback.
		showLoading();
		request.execute();
	}
}
