/*
 * Shows the pending service count as a badge on TeamMainActivity2. For a code-0 reply with a count
 * object, tvCount shows serviceNum when it is above zero and is hidden otherwise. Other codes and
 * errors leave the badge unchanged.
 */
package dranodor.ui.activity.nurse2.team;

import android.view.View;

import dranodor.net.res.nurse2.GetRequirementCountRes;

import app.home.order.ServiceStatPresenter;

/**
 * 回调：获取订单数量
 */
class RequirementCountCallback implements ServiceStatPresenter.ServiceStatListener {
    final TeamMainActivity2 activity;

    RequirementCountCallback(TeamMainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        GetRequirementCountRes result = (GetRequirementCountRes) obj;
        if (result.code == 0) {
            GetRequirementCountRes.GetRequirementCount count = result.obj;
            if (count == null) {
                return;
            }
            int userNum = count.userNum;
            int serviceNum = count.serviceNum;
            // For serviceNum 3 the badge reads "3". A value of 0 or less hides it with GONE, which
            // also frees its layout space.
            if (serviceNum > 0) {
                activity.tvCount.setVisibility(View.VISIBLE);
                activity.tvCount.setText(serviceNum + "");
            } else {
                activity.tvCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(String content) {
    }
}
