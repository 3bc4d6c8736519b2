/*
 * Shows the paged evaluations for the drug id from "arg0", filtered by a status value.
 * loadEvaluations copies drugId, pageNum and status into the task's request on every call, so the
 * tag and scroll listeners, which hold this activity, change those fields before reloading.
 * EvaluationCallback receives the results, and refreshAdapter shows them.
 */
package com.example.mdrugs.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.drug.order.net.DrugEvaluationTask;
import app.drug.adapter.EvaluateAdapter;

import com.example.mdrugs.net.req.DrugDetailsReq;
import com.example.mdrugs.net.res.DrugAllEvaluationRes;
import com.example.mdrugs.net.res.DrugDetailsRes;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class DrugAllEvaluationActivity extends ActionBarBaseActivity {

    DrugEvaluationTask detailsPresenter;

    ArrayList<DrugAllEvaluationRes.DrugEvaluationState> evaluationStates = new ArrayList<>();
    ArrayList<DrugDetailsRes.DetailsRes.Evaluate.EvaluateDetail> evaluationDetails = new ArrayList<>();

    TagFlowLayout tagLayout;
    TagAdapter<DrugAllEvaluationRes.DrugEvaluationState> tagAdapter;
    private RecyclerView evaluationList;
    EvaluateAdapter evaluationAdapter;
    LinearLayoutManager layoutManager;
    View noDataView, contentView2;

    private String drugId;
    /**
     * Page number, status filter ("all" at start) and no-more flag, read by loadEvaluations and
     * refreshAdapter on each call.
     */
    int pageNum = 1;
    String status = "all";
    boolean loadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_all_evaluation);
        drugId = getStringExtra("arg0");

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "商品评价");

        initViews();
        loadEvaluations();
    }

    /**
     * 按当前页码和评价类型加载评价
     */
    final void loadEvaluations() {
        // One task is reused, and its request is overwritten on each load.
        if (detailsPresenter == null) {
            detailsPresenter = new DrugEvaluationTask(this);
        }
        DrugDetailsReq req = detailsPresenter.getRequest();
        req.setDrugId(drugId);
        req.setPageNum(pageNum);
        req.setStatus(status);
        detailsPresenter.setListener(new EvaluationCallback(this));
        detailsPresenter.execute();
        showLoadingDialog();
    }

    private void initViews() {
        tagLayout = (TagFlowLayout) findViewById(R.id.flow_layout);
        evaluationList = findViewById(R.id.rc_data);
        noDataView = findViewById(R.id.rv_none);
        contentView2 = findViewById(R.id.ll_content);
        layoutManager = new LinearLayoutManager(this);
        evaluationList.setLayoutManager(layoutManager);

        tagLayout.setOnTagClickListener(new DrugEvaluationTagListener(this));
        evaluationList.addOnScrollListener(new EvaluationScrollListener(this));
    }

    /**
     * 刷新评论页面
     */
    final void refreshAdapter() {
        if (evaluationAdapter == null) {
            evaluationAdapter = new EvaluateAdapter(evaluationDetails, getResources(), this);
            evaluationList.setAdapter(evaluationAdapter);
        } else {
            // The no-more flag is passed only on updates, not when the adapter is first created.
            evaluationAdapter.setNoMore(loadMore);
            evaluationAdapter.notifyDataSetChanged();
        }
    }
}
