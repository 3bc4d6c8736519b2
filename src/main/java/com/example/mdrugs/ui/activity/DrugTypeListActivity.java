/*
 * Two-level drug category browser. onCreate fetches the category tree with a DrugTypeTask and a
 * DrugTypeCallback. firstDrugs holds the top-level categories, and selectedIndex picks which one's
 * second-level list is copied into secondDrugs. Both refresh methods create their adapter on the
 * first call and only notify afterwards, so both lists are changed in place. The search bar opens
 * DrugSearchActivity, and the back arrow closes the page.
 */
package com.example.mdrugs.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import app.drug.adapter.FirstDrugAdapter;
import app.drug.adapter.SecondDrugAdapter;
import app.drug.order.net.DrugTypeTask;
import com.lorleren.pat.R;
import app.util.IntentUtil;
import modulebase.ui.activity.BaseActivity;

import com.example.mdrugs.net.res.DrugTypeListRes;

import java.util.ArrayList;

/**
 * 药品分类
 */
public class DrugTypeListActivity extends ActionBarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_type_list);
        initViews();
        initHandler();

        setTransparentStatusBar(this);
        BaseActivity.setLightStatusBar(this, true);

        if (typeRequest == null) {
            typeRequest = new DrugTypeTask(this);
        }
        typeRequest.setListener(new DrugTypeCallback(this));
        typeRequest.execute();
        // The loading dialog is shown after execute, before DrugTypeCallback receives the result.
        showLoadingDialog();
    }
    ArrayList<DrugTypeListRes.FirstDrug> firstDrugs = new ArrayList<>();
    private ArrayList<DrugTypeListRes.FirstDrug.SecondDrug> secondDrugs = new ArrayList<>();
    /**
     * Index into firstDrugs used by refreshSecondList. It must be in range there, so an empty
     * firstDrugs throws even at the default 0.
     */
    int selectedIndex = 0;
    private RecyclerView firstRecycler;
    private RecyclerView secondRecycler;
    private DrugTypeTask typeRequest;
    private View searchView;
    private SecondDrugAdapter secondAdapter;

    FirstDrugAdapter firstAdapter;

    private void initViews() {
        searchView = findViewById(R.id.tv_search);
        firstRecycler = (RecyclerView) findViewById(R.id.rc_drug_first);
        secondRecycler = (RecyclerView) findViewById(R.id.rc_drug_second);
        firstRecycler.setLayoutManager(new LinearLayoutManager(this));
        secondRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchView.setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
    }

    final void refreshFirstList() {
        if (firstAdapter == null) {
            firstAdapter = new FirstDrugAdapter(firstDrugs, getResources(),this);
            firstRecycler.setAdapter(firstAdapter);
            firstAdapter.setOnItemSelectListener(new DrugTypeSelectListener(this));
        } else {
            firstAdapter.notifyDataSetChanged();
        }
    }

    final void refreshSecondList() {
        if (secondAdapter == null) {
            // The selected category's children are copied into one long-lived secondDrugs list.
            // For example, selectedIndex 2 replaces its contents with the children of
            // firstDrugs[2]. A null child list makes addAll throw NullPointerException.
            secondDrugs.clear();
            secondDrugs.addAll(firstDrugs.get(selectedIndex).getTwoDrugsClassificationList());
            secondAdapter = new SecondDrugAdapter(secondDrugs, getResources(),this);
            secondAdapter.setListener(new DrugTypeItemListener(this));
            secondRecycler.setAdapter(secondAdapter);
        } else {
            // The adapter already holds secondDrugs, so refilling it and notifying is enough to
            // switch categories.
            secondDrugs.clear();
            secondDrugs.addAll(firstDrugs.get(selectedIndex).getTwoDrugsClassificationList());
            secondAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_search) {
            IntentUtil.startActivity(DrugSearchActivity.class);
        } else {
            super.onClick(v);
        }
    }
}
