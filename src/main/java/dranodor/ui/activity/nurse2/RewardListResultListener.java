/*
 * Fills the activity's single RecyclerView from a reward-list response, choosing the content by
 * activity.rewardType. "1" shows reward orders through RewardAdapter, and any other value shows
 * pending order payments through RepayOrderAdapter. On code 0 the chosen list replaces the
 * contents of the activity's backing list in place. The adapter is created and bound on first use
 * and only notified after that, and the empty text and the list swap visibility depending on
 * whether entries came back. Each adapter gets a click listener that holds this object and reads
 * rows through its activity field.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import app.nurse.adapter.RepayOrderAdapter;
import app.nurse.adapter.RewardAdapter;
import app.home.order.RewardListPresenter;
import app.util.ToastUtil;
import dranodor.net.res.nurse.GetOrderDetailsRes;
import dranodor.net.res.nurse.RewardOrderRes;
import dranodor.net.res.nurse2.GetRewardListRes;

class RewardListResultListener implements RewardListPresenter.RewardListListener {

    final RewardListActivity2 activity;

    RewardListResultListener(RewardListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        activity.hideLoading();
        GetRewardListRes getRewardListRes = (GetRewardListRes) o;
        int code = getRewardListRes.getCode();
        if (code == 0) {
            // obj must be present whenever the code is 0.
            GetRewardListRes.GetRewardListObj res2 = getRewardListRes.obj;
            if (TextUtils.equals("1", activity.rewardType)) {
                ArrayList<RewardOrderRes> rewardOrderRes = res2.rewardOrderList;
                if (rewardOrderRes != null && rewardOrderRes.size() > 0) {
                    activity.emptyText.setVisibility(View.GONE);
                    activity.rewardList.setVisibility(View.VISIBLE);
                    // The adapter was built on this same list, so it is cleared and refilled in
                    // place, never replaced; that keeps notifyDataSetChanged() pointing at the
                    // current data.
                    activity.rewards.clear();
                    activity.rewards.addAll(rewardOrderRes);
                    // Adapters are created lazily, so each stays null until the first successful
                    // load of its kind, and later loads only notify.
                    if (activity.rewardAdapter == null) {
                        // 初始化adapter
                        activity.rewardAdapter = new RewardAdapter(activity.rewards, activity.getResources(), activity);
                        activity.rewardList.setAdapter(activity.rewardAdapter);
                        activity.rewardAdapter.setListener(new RewardOrderClickListener(this));
                    } else {
                        activity.rewardAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null or empty list shows the empty text; the old rows stay in the backing
                    // list but are hidden.
                    activity.emptyText.setVisibility(View.VISIBLE);
                    activity.rewardList.setVisibility(View.GONE);
                }
            } else {
                ArrayList<GetOrderDetailsRes.GetOrderDetails.OrderCatch> catchVoList = res2.catchVoList;
                if (catchVoList != null && catchVoList.size() > 0) {
                    activity.emptyText.setVisibility(View.GONE);
                    activity.rewardList.setVisibility(View.VISIBLE);
                    activity.orderCatches.clear();
                    activity.orderCatches.addAll(catchVoList);
                    if (activity.orderAdapter == null) {
                        // 初始化adapter
                        activity.orderAdapter = new RepayOrderAdapter(activity.orderCatches, activity.getResources(), activity);
                        // The adapter is attached to the list only when it is first created.
                        activity.rewardList.setAdapter(activity.orderAdapter);
                        activity.orderAdapter.setOnRepayClickListener(new OrderCatchClickListener(this));
                    } else {
                        activity.orderAdapter.notifyDataSetChanged();
                    }
                } else {
                    activity.emptyText.setVisibility(View.VISIBLE);
                    activity.rewardList.setVisibility(View.GONE);
                }
            }
        } else {
            // A non-zero code leaves the current views unchanged and only toasts.
            ToastUtil.showToast(getRewardListRes.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
