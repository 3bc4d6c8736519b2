/*
 * Lists the evaluations passed in through the intent extra bean in a vertical RecyclerView; arg0
 * is kept as serviceId. The adapter is built once over the evaluations list, and later calls to
 * setupAdapter only update its footer flag and redraw.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import app.base.ActionBarBaseActivity;
import nurse.support.worker.main.R;
import app.support.adapter.EvaluateAdapter;

public class SupportAllEvaluationActivity extends ActionBarBaseActivity {

    private TagFlowLayout mFlowLayout;

    private EvaluateAdapter adapter;

    private LinearLayoutManager layoutManager;
    private View emptyView, contentView;

    private ArrayList<SupportServiceDetailsRes.EvaluateEntity> evaluations = new ArrayList<>();

    private int pageNum = 1;

    private String serviceId;

    private String filterType = "all";

    private ArrayList<SupportServiceDetailsRes.EvaluateEntity> intentEvaluations;

    private boolean showFooter = false;

    private void initViews() {
        mFlowLayout = (TagFlowLayout) findViewById(R.id.flow_layout);
        recyclerView = (RecyclerView) findViewById(R.id.rc_data);

        emptyView = findViewById(R.id.rv_none);

        contentView = findViewById(R.id.ll_content);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    private RecyclerView recyclerView;

    private void setupAdapter() {

        // The first call creates and attaches the adapter; showFooter is passed to it only on
        // later calls, so it starts with the adapter's own default.
        if (adapter == null) {
            adapter = new EvaluateAdapter(evaluations, getResources(), this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNoMore(showFooter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_all_evaluation);
        serviceId = getStringExtra("arg0");
        setDarkBarStyle();
        setDarkBarStyle();
        setBarText(1, "服务评价");

        // Unchecked cast of the serialized extra; a missing extra leaves the list empty instead of
        // failing.
        intentEvaluations = (ArrayList<SupportServiceDetailsRes.EvaluateEntity>) getIntent().getSerializableExtra("bean");
        if (intentEvaluations != null) {
            evaluations.addAll(intentEvaluations);
        }

        // initViews must run before setupAdapter, which needs recyclerView.
        initViews();
        setupAdapter();
    }
}
