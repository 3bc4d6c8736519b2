package dranodor.ui.activity.nurse2.team;

import java.util.ArrayList;

import dranodor.net.res.nurse2.GetNurseOrderListRes;

import app.home.order.NextOrderListPresenter;
import app.util.ToastUtil;

/**
 * 回调：获取订单列表
 */
class NurseOrderListCallback implements NextOrderListPresenter.NextOrderListListener {
    final NurseOrderActivityTeam2 activity;

    NurseOrderListCallback(NurseOrderActivityTeam2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        GetNurseOrderListRes result = (GetNurseOrderListRes) obj;
        if (result.code == 0) {
            GetNurseOrderListRes.GetNurseOrderListObj page = result.obj;
            // A null body returns without changing lastPage or the list.
            if (page == null) {
                return;
            }
            activity.loading = page.lastPage;
            ArrayList<GetNurseOrderListRes.OrderTimeListObj> list = page.orderList;
            if (list != null && list.size() > 0) {
                // Page 1 replaces the list and later pages append. lastPage is set first so the
                // scroll listener stops requesting more pages.
                if (activity.pageNum == 1) {
                    activity.orders.clear();
                }
                activity.orders.addAll(list);
                activity.adapter.notifyDataSetChanged();
            } else {
                // An empty first page empties the list; an empty later page keeps it.
                if (activity.pageNum == 1) {
                    activity.orders.clear();
                    activity.adapter.notifyDataSetChanged();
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
    public void onError(String content) {
        activity.hideLoading();
        // A failed next page is asked for again on the next scroll to the end.
        if (activity.pageNum > 1) {
            activity.pageNum--;
        }
        ToastUtil.showToast(content);
    }
}
