package dranodor.ui.activity.nurse2;

import java.util.ArrayList;

import dranodor.net.res.nurse2.GetNurseOrderListRes;

import app.home.order.NextOrderListPresenter;
import app.util.ToastUtil;

class OrderListCallback implements NextOrderListPresenter.NextOrderListListener {

    final NurseOrderActivityDemind2 activity;

    OrderListCallback(NurseOrderActivityDemind2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object info) {
        // Stop the spinner and dialog before checking the code so they clear on failure too.
        activity.refreshLayout.setRefreshing(false);
        activity.dismissLoading();
        activity.requesting = false;


        GetNurseOrderListRes res = (GetNurseOrderListRes) info;
        if (res.code != 0) {
            // A refused next page is asked for again on the next scroll to the end.
            if (activity.pageNum > 1) {
                activity.pageNum--;
            }
            ToastUtil.showToast(res.msg);
            return;
        }

        //成功
        final GetNurseOrderListRes.GetNurseOrderListObj obj = res.obj;
        if (obj == null) return;

        // lastPage comes from the server; once it is true, OrderScrollListener stops requesting
        // pages.
        activity.lastPage = obj.lastPage; //是否是最后一页
        ArrayList<GetNurseOrderListRes.OrderTimeListObj> orderList = obj.orderList;

        if (orderList != null && orderList.size() > 0) {
            // Page 1 replaces the list, and later pages append to it.
            if (activity.pageNum == 1)
                activity.orders.clear();

            activity.orders.addAll(orderList);
            activity.adapter.notifyDataSetChanged();
        } else {
            // An empty or missing orderList clears what is shown only on page 1.
            if (activity.pageNum == 1)
                activity.orders.clear();
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        activity.requesting = false;
        // A failed next page is asked for again on the next scroll to the end.
        if (activity.pageNum > 1) {
            activity.pageNum--;
        }
        ToastUtil.showToast(msg);
        activity.refreshLayout.setRefreshing(false);
    }
}
