package dranodor.ui.activity.nurse.health_question;

import android.view.View;

import dranodor.net.res.health_control.GetHealthPatVipRes;

import app.util.ToastUtil;
import app.talneza.HealthPatTask;

class VipListLoadCallback implements HealthPatTask.HealthPatListener {
    final VipCenterActivity activity;

    VipListLoadCallback(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        activity.requesting = false;
        GetHealthPatVipRes result = (GetHealthPatVipRes) obj;
        // A non-zero code shows the server message and leaves the list as it was.
        if (result.code == 0) {
            if (result.obj != null) {
                // Stores the last-page flag that the scroll listener reads to stop paging.
                activity.isLoadingMore = result.obj.lastPage;
                if (result.obj.healthMemberDocVoList != null && result.obj.healthMemberDocVoList.size() > 0) {
                    activity.emptyView.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list and later pages append to it.
                    if (activity.pageNum == 1) {
                        activity.patientList.clear();
                    }
                    activity.patientList.addAll(result.obj.healthMemberDocVoList);
                    activity.adapter.notifyDataSetChanged();
                } else if (activity.pageNum == 1 || activity.patientList.isEmpty()) {
                    // An empty first page, or an empty page with nothing loaded yet, shows the
                    // empty view.
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            // A refused next page is asked for again on the next scroll to the end.
            if (activity.pageNum > 1) {
                activity.pageNum--;
            }
            ToastUtil.showToast(result.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.hideLoading();
        activity.requesting = false;
        // A failed next page is asked for again on the next scroll to the end.
        if (activity.pageNum > 1) {
            activity.pageNum--;
        }
        ToastUtil.showToast(error);
    }
}
