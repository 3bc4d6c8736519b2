/*
 * Shows a paged list of service evaluations for one classification detail, filtered by a
 * selectable label. onCreate reads the detail id from the "arg0" extra, binds the views and sends
 * the first request. requestEvaluations sends the current pageNum, the id and selectedLabelKey,
 * and NurseEvaluationCallback handles the reply. The tag click listener, scroll listener and
 * callback are each given this activity, so the non-private fields are reachable from them.
 * updateEmptyView picks the list or the empty view from evaluationDetails.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.ServiceEvaluationRequester;
import app.nurse.adapter.EvaluationAdapter;

import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.base.ActionBarBaseActivity;

import java.util.ArrayList;

import dranodor.net.req.nurse.ServiceEvaluationReq;
import dranodor.net.res.nurse.ServiceEvaluationRes;

/**
 * 护士服务评价页面
 */
public class NurseServiceEvaluationActivity extends ActionBarBaseActivity {
    private View emptyView;
    TagFlowLayout tagLayout;
    TagAdapter<ServiceEvaluationRes.ServiceEvaluationLabel> tagAdapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    EvaluationAdapter evaluationRequest;
    boolean isLoading;
    /**
     * Sent unchanged with each request, so it must already hold the wanted page when
     * requestEvaluations runs; it starts at 1.
     */
    public int pageNum = 1;
    private String classificationDetailId;
    ArrayList<ServiceEvaluationRes.ServiceEvaluationDetails> evaluationDetails = new ArrayList<>();
    ArrayList<ServiceEvaluationRes.ServiceEvaluationLabel> labels = new ArrayList<>();
    /**
     * Starts empty and is copied into request.labelKey on every request.
     */
    String selectedLabelKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_service_evaluation);
        classificationDetailId = getStringExtra("arg0");
        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        setBarText(1, "项目服务评价");
        initViews();
        requestEvaluations();
    }

    /**
     * Builds a new requester and listener on every call, then shows loading after execute has been
     * called.
     */
    final void requestEvaluations() {
        ServiceEvaluationRequester requester = new ServiceEvaluationRequester(this);
        ServiceEvaluationReq request = requester.getRequest();
        request.setPageNum(pageNum);
        request.setClassificationDetailId(classificationDetailId);
        request.labelKey = selectedLabelKey;
        requester.setListener(new NurseEvaluationCallback(this));
        requester.execute();
        showLoading();
    }

    private void initViews() {
        tagLayout = (TagFlowLayout) findViewById(ViewIds.flow_layout);
        tagLayout.setOnTagClickListener(new EvaluationTagClickListener(this));
        recyclerView = findViewById(ViewIds.rc_data);
        emptyView = findViewById(ViewIds.rv_nurse_none);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EvaluationScrollListener(this));
    }

    /**
     * Decided only by evaluationDetails: size 0 hides the list and shows the empty view, and one
     * or more entries do the reverse.
     */
    public void updateEmptyView() {
        if (evaluationDetails.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
