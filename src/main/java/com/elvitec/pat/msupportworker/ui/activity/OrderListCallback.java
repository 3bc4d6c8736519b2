/*
 * Merges one page of the order list reply into SupportOrderListActivity.orders and hands the whole
 * accumulated list to the fragment that matches the activity's status filter. Page 1 replaces the
 * list, later pages append to it, and each page with a non-null obj advances pageNum by one. A
 * zero code with no obj, a non-zero code, or an error each shows a toast instead.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.text.TextUtils;

import com.elvitec.pat.msupportworker.net.res.GetOrderListRes;

import java.util.ArrayList;

import app.support.api.OrderListTask;
import app.util.ToastUtil;

class OrderListCallback implements OrderListTask.OrderListResultListener {
    final SupportOrderListActivity activity;

    OrderListCallback(SupportOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.hideLoading();
        GetOrderListRes res = (GetOrderListRes) object;
        if (res.code == 0) {
            GetOrderListRes.SupportOrderObj obj = res.obj;
            if (obj != null) {
                ArrayList<GetOrderListRes.SupportOrderDetails> list = obj.carerOrderList;
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Page 1 clears the list first. For example, if pages 1 and 2 are loaded and a
                // request runs with pageNum 1 again, both pages are dropped before the new page is
                // added.
                if (activity.pageNum == 1) {
                    activity.orders.clear();
                }
                activity.orders.addAll(list);
                // An empty status selects the all-orders fragment, and "0" to "3" each pick one
                // fragment. Any other status updates no fragment but still advances pageNum.
                if (TextUtils.isEmpty(activity.status)) {
                    activity.allFragment.setOrderList(activity.orders, obj.lastPage);
                } else if (TextUtils.equals("0", activity.status)) {
                    activity.payFragment.setOrderList(activity.orders, obj.lastPage);
                } else if (TextUtils.equals("1", activity.status)) {
                    activity.orderFragment.setOrderList(activity.orders, obj.lastPage);
                } else if (TextUtils.equals("2", activity.status)) {
                    activity.serviceFragment.setOrderList(activity.orders, obj.lastPage);
                } else if (TextUtils.equals("3", activity.status)) {
                    activity.assessFragment.setOrderList(activity.orders, obj.lastPage);
                }
                activity.pageNum++;
            } else {
                ToastUtil.showToast(res.msg);
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String message) {
        activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
