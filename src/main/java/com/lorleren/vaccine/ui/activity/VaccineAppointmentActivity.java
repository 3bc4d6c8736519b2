/*
 * Shows the vaccines of the classification chosen on the previous screen. The intent carries the
 * classification list and the selected index as a string. loadClassificationDetail requests that
 * classification's vaccines, with VaccineListCallback2 handling the reply, into a two-column grid
 * over details. With more than one classification, a horizontal title row lets the user switch
 * through SlotSelectListener; with exactly one, the row is hidden. The detail button opens
 * detailUrl in a bottom WebDetailPopup once detailUrl is non-empty.
 */
package com.lorleren.vaccine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.ActionBarBaseActivity;
import lib.vaccine.module.R;
import app.vaccine.order.VaccineClassificationDetailTask;
import app.vaccine.adapter.ClassificationAdapter;
import app.vaccine.adapter.VaccineListAdapter;
import app.popup.WebDetailPopup;

import com.lorleren.vaccine.net.res.VaccineListRes;

import java.util.ArrayList;

public class VaccineAppointmentActivity extends ActionBarBaseActivity {
    ArrayList<VaccineListRes.VaccineList> classifications;
    ImageView detailImage;
    String detailUrl;
    VaccineListAdapter detailAdapter;
    ArrayList<VaccineListRes.VaccineListDe> details = new ArrayList<>();
    /**
     * Holds a decimal index into classifications as text, e.g. "2" selects the third entry, and it
     * is parsed with Integer.parseInt each time it is used.
     */
    String selectedIndex;
    private RecyclerView titleRecyclerView;
    private RecyclerView detailRecyclerView;

    /**
     * Returns without a request or loading dialog when classifications is null or selectedIndex is
     * empty. Otherwise the index must parse and fall within the list, or parseInt or get throws.
     */
    final void loadClassificationDetail() {
        VaccineClassificationDetailTask vaccineClassificationDetailTask = new VaccineClassificationDetailTask(this);
        ArrayList<VaccineListRes.VaccineList> arrayList = classifications;
        if (arrayList != null) {
            if (!TextUtils.isEmpty(selectedIndex)) {
                vaccineClassificationDetailTask.getRequest().classificationId = classifications.get(Integer.parseInt(selectedIndex)).id;
                vaccineClassificationDetailTask.setListener(new VaccineListCallback2(this));
                vaccineClassificationDetailTask.execute();
                showLoadingDialog();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vaccine_appointment);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "疫苗预约");
        classifications = (ArrayList) getIntent().getSerializableExtra("bean");
        selectedIndex = getStringExtra("arg0");
        findViewById(R.id.iv_show_detail).setOnClickListener(this);
        titleRecyclerView = (RecyclerView) findViewById(R.id.rv_title);
        detailRecyclerView = (RecyclerView) findViewById(R.id.rc_detail);
        detailImage = (ImageView) findViewById(R.id.iv_detail);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        detailRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        detailAdapter = new VaccineListAdapter(details, getResources(), this);
        detailRecyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new ClassificationItemClickListener(this));
        // Runs before the title row is set up, so the early return for a single classification
        // still loads that classification's vaccines.
        loadClassificationDetail();
        ArrayList<VaccineListRes.VaccineList> arrayList = classifications;
        if (arrayList != null) {
            // A single classification hides the row. With a null list, the row keeps the
            // visibility set by the layout.
            if (arrayList.size() == 1) {
                titleRecyclerView.setVisibility(View.GONE);
                return;
            }
            titleRecyclerView.setVisibility(View.VISIBLE);
            ClassificationAdapter adapter2 = new ClassificationAdapter(classifications, getResources(), this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            titleRecyclerView.setLayoutManager(linearLayoutManager);
            // The listener also receives adapter2, so a selection can be reflected on the same
            // adapter that reported it.
            adapter2.setListener(new SlotSelectListener(this,adapter2));
            titleRecyclerView.setAdapter(adapter2);
            // Marks the intent's index as selected, e.g. "1" selects position 1, the second title;
            // the adapter is already attached at this point.
            adapter2.setSelectedPosition(Integer.parseInt(selectedIndex));
        }
    }

    @Override
    protected void onBarItemClick(int i) {
        if (i == R.id.iv_show_detail) {
            // Nothing opens until a loaded detailUrl is set.
            if (!TextUtils.isEmpty(detailUrl)) {
                WebDetailPopup webDetailPopup = new WebDetailPopup(this);
                webDetailPopup.setActivity(this);
                webDetailPopup.showUrl(detailUrl);
                webDetailPopup.show(Gravity.BOTTOM);
            }
        } else {
            super.onBarItemClick(i);
        }
    }
}
