/*
 * Shows the vaccine selection screen as a grid backed by vaccineList. That list starts empty and
 * is passed to ServiceItemAdapter when the adapter is built. onCreate wires the adapter and its
 * item-click listener, then starts VaccineParentChildListTask with a VaccineListCallback and shows
 * the loading dialog while it runs. The back item finishes the activity, and the search entry is
 * consumed with no action.
 */
package com.lorleren.vaccine.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.ActionBarBaseActivity;
import lib.vaccine.module.R;
import app.vaccine.order.VaccineParentChildListTask;
import app.vaccine.adapter.ServiceItemAdapter;

import com.lorleren.vaccine.net.res.VaccineListRes;

import java.util.ArrayList;

public class MainActivityVaccine extends ActionBarBaseActivity {
    View emptyView;
    ArrayList<VaccineListRes.VaccineList> vaccineList = new ArrayList<>();
    ServiceItemAdapter adapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_vaccine);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "选择疫苗");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.mdoc_home_search_ll).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rc_data);
        emptyView = findViewById(R.id.tv_none);
        // Four spans in vertical orientation, so items fill rows of four and the list scrolls
        // downward.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new ServiceItemAdapter(vaccineList, getResources(), this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new VaccineItemClickListener(this));
        // The listener is attached before execute, so the callback is already in place when the
        // task reports back.
        VaccineParentChildListTask vaccineParentChildListTask = new VaccineParentChildListTask(this);
        vaccineParentChildListTask.setListener(new VaccineListCallback(this));
        vaccineParentChildListTask.execute();
        showLoadingDialog();
    }

    @Override
    protected void onBarItemClick(int i) {
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.mdoc_home_search_ll) {
            // the search entry is consumed here without further action
        } else {
            super.onBarItemClick(i);
        }
    }
}
