/*
 * Handles the evaluation request result for ServiceDetailsActivity2. On code 0, returned
 * evaluations are appended to the activity's list. The first response creates the adapter in mode
 * 1 with a non-scrolling layout manager, and later responses only notify it. Every path hides the
 * loading indicator and refreshes the judge-area visibility, and failures also show a toast.
 */
package dranodor.ui.activity.nurse2;

import java.util.ArrayList;

import app.nurse.adapter.EvaluationAdapter;
import app.nurse.request.ServiceEvaluationRequester;
import app.util.ToastUtil;
import dranodor.net.res.nurse.ServiceEvaluationRes;

/**
 * 评价网络请求回调
 *
 * {@link ServiceEvaluationRequester.ServiceEvaluationListener}
 * */
class ServiceEvaluationCallback implements ServiceEvaluationRequester.ServiceEvaluationListener {
    final ServiceDetailsActivity2 activity;

    ServiceEvaluationCallback(ServiceDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        activity.hideLoading();
        ServiceEvaluationRes res = (ServiceEvaluationRes) obj;
        if (res.getCode() == 0) {
            ArrayList<ServiceEvaluationRes.ServiceEvaluationDetails> list = res.getObj().dataList;
            if (list != null && list.size() > 0) {
                // Results are appended, not replaced, so repeated responses accumulate; two
                // responses of 10 items give 20 rows.
                activity.evaluations.addAll(list);
            }
            activity.refreshJudgeVisibility();
            //设置列表
            if (activity.listAdapter == null) {
                activity.listAdapter = new EvaluationAdapter(activity.evaluations, activity.getResources(), activity);
                activity.listAdapter.setMode(1);
                activity.judgeList.setLayoutManager(new NonScrollLayoutManager(this,activity));
                activity.judgeList.setAdapter(activity.listAdapter);
            } else {
                activity.listAdapter.notifyDataSetChanged();
            }
        } else {
            activity.refreshJudgeVisibility();
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String error) {
        activity.hideLoading();
        ToastUtil.showToast(error);
        activity.refreshJudgeVisibility();
    }
}
