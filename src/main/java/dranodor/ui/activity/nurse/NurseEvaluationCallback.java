/*
 * Applies each page of service evaluations to NurseServiceEvaluationActivity. On code 0 it records
 * whether this is the last page and merges the items into evaluationDetails. It creates the list
 * adapter on first use and refreshes it afterwards, and it builds the label tags once.
 * EvaluationScrollListener and EvaluationTagClickListener set pageNum and call requestEvaluations,
 * and the reply arrives here. A nonzero code or an error keeps the current list and shows the
 * message.
 */
package dranodor.ui.activity.nurse;

import java.util.ArrayList;

import app.nurse.request.ServiceEvaluationRequester;
import app.nurse.adapter.EvaluationAdapter;
import app.util.ToastUtil;
import dranodor.net.res.nurse.ServiceEvaluationRes;

class NurseEvaluationCallback implements ServiceEvaluationRequester.ServiceEvaluationListener
{
    final NurseServiceEvaluationActivity activity;
    
    NurseEvaluationCallback(final NurseServiceEvaluationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(final Object o) {
        this.activity.dismissLoading();
        final ServiceEvaluationRes serviceEvaluationRes = (ServiceEvaluationRes)o;
        if (serviceEvaluationRes.getCode() == 0) {
            // The server's lastPage flag is stored in isLoading, which the scroll listener reads
            // to stop paging.
            this.activity.isLoading = serviceEvaluationRes.getObj().lastPage;
            final ArrayList<ServiceEvaluationRes.ServiceEvaluationDetails> dataList = serviceEvaluationRes.getObj().dataList;
            if (dataList != null && dataList.size() > 0) {
                // Page 1 replaces the list and later pages append to it. An empty page leaves the
                // list as it was, even on page 1.
                if (this.activity.pageNum == 1) {
                    this.activity.evaluationDetails.clear();
                }
                this.activity.evaluationDetails.addAll(dataList);
            }
            this.activity.hideLoading();
            // evaluationRequest holds the list adapter. It wraps the shared evaluationDetails
            // list, so after the first reply the adapter only needs notifying.
            if (this.activity.evaluationRequest == null) {
                this.activity.evaluationRequest = new EvaluationAdapter(this.activity.evaluationDetails, this.activity.getResources(), this.activity.currentActivity);
                this.activity.recyclerView.setAdapter(this.activity.evaluationRequest);
            }
            else {
                this.activity.evaluationRequest.notifyDataSetChanged();
            }
            final ArrayList<ServiceEvaluationRes.ServiceEvaluationLabel> labelList = serviceEvaluationRes.getObj().labelList;
            // Labels are built only while the activity's list is empty, so later pages and
            // filtered reloads keep the first set of tags.
            if (labelList != null && this.activity.labels.size() == 0) {
                // Leading "all" tag with an empty key
                final ServiceEvaluationRes.ServiceEvaluationLabel serviceEvaluationLabel = new ServiceEvaluationRes.ServiceEvaluationLabel();
                serviceEvaluationLabel.key = "";
                serviceEvaluationLabel.name = "全部";
                this.activity.labels.add(serviceEvaluationLabel);
                this.activity.labels.addAll(labelList);
                if (this.activity.labels != null && this.activity.labels.size() > 0) {
                    // Tag positions in this adapter match indexes in labels, which
                    // EvaluationTagClickListener relies on when it looks up the tapped label.
                    this.activity.tagAdapter = new EvaluationLabelAdapter(this, this.activity.labels);
                    this.activity.tagLayout.setAdapter(this.activity.tagAdapter);
                }
            }
        }
        else {
            // A nonzero code keeps the current list and only shows the server message.
            this.activity.hideLoading();
            ToastUtil.showToast(serviceEvaluationRes.getMsg());
        }
    }
    
    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
        ToastUtil.showToast(s);
        this.activity.hideLoading();
    }
}
