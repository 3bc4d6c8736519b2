/*
 * Applies one page of drug evaluations to the all-evaluations screen. On code 0 it records whether
 * this is the last page, clears the list for page 1, appends the returned entries and switches
 * between the empty view and the content. The statistics tags are built once, from the first
 * successful non-empty page with states, and the first tag starts selected. Failures and errors
 * step pageNum back from any later page and show the message.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;

import com.example.mdrugs.net.res.DrugAllEvaluationRes;
import com.example.mdrugs.net.res.DrugDetailsRes;

import java.util.ArrayList;

import app.drug.order.net.DrugEvaluationTask;
import app.util.ToastUtil;

class EvaluationCallback implements DrugEvaluationTask.Listener {
    final DrugAllEvaluationActivity activity;

    EvaluationCallback(DrugAllEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        DrugAllEvaluationRes evaluationRes = (DrugAllEvaluationRes) obj;
        if (evaluationRes.getCode() == 0) {
            DrugAllEvaluationRes.DrugAllEvaluation evaluation;
            ArrayList<DrugDetailsRes.DetailsRes.Evaluate.EvaluateDetail> evaluateList;
            // loadMore takes isLastPage unchanged, so it is true once the last page has arrived.
            this.activity.loadMore = evaluationRes.getObj().isLastPage();
            // Page 1 clears earlier entries, so a reload replaces the list instead of growing it.
            if (this.activity.pageNum == 1) {
                this.activity.evaluationDetails.clear();
            }
            evaluation = evaluationRes.getObj();
            // An empty response hides the content only while no earlier page is shown.
            if (evaluation.isEmpty() && this.activity.evaluationDetails.isEmpty()) {
                this.activity.noDataView.setVisibility(View.VISIBLE);
                this.activity.contentView2.setVisibility(View.GONE);
            } else {
                this.activity.noDataView.setVisibility(View.GONE);
                this.activity.contentView2.setVisibility(View.VISIBLE);
                evaluateList = evaluation.getList();
                // A null list appends nothing, but the adapter is still refreshed and the content
                // stays visible.
                if (evaluateList != null) {
                    this.activity.noDataView.setVisibility(View.GONE);
                    this.activity.contentView2.setVisibility(View.VISIBLE);
                    this.activity.evaluationDetails.addAll(evaluateList);
                }
                this.activity.refreshAdapter();
                ArrayList<DrugAllEvaluationRes.DrugEvaluationState> stat = evaluation.getStat();
                // Tags are built only while evaluationStates is empty, so later pages keep the
                // first tag set. An empty stat list leaves it empty, and the next page tries
                // again.
                if (this.activity.evaluationStates.size() == 0) {
                    this.activity.evaluationStates.addAll(stat);
                    this.activity.tagAdapter = new EvaluationTagAdapter(this, this.activity.evaluationStates);
                    this.activity.tagLayout.setAdapter(this.activity.tagAdapter);
                    // Index 0 starts selected whenever a new tag adapter is built.
                    this.activity.tagAdapter.setSelectedList(new int[]{0});
                }
            }
            return;
        }
        // A refused next page is asked for again on the next scroll to the end.
        if (this.activity.pageNum > 1) {
            this.activity.pageNum--;
        }
        ToastUtil.showToast(evaluationRes.getMsg());
    }

    @Override
    public void onError(String errorInfo) {
        // Errors hide loading, stop loading, step back from a failed next page so the next scroll
        // to the end asks for it again, and then show the message.
        this.activity.hideLoading();
        this.activity.dismissLoading();
        if (this.activity.pageNum > 1) {
            this.activity.pageNum--;
        }
        ToastUtil.showToast(errorInfo);
    }
}
