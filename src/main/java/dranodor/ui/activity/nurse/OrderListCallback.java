/*
 * Receives order-list replies for NurseOrderActivity and routes them to the tab that matches the
 * activity's currentStatus: "0" pay, "8" order, "2" service, "3" assess, and any other value all.
 * On success, the matching list is replaced by the reply and passed to its fragment. On a non-zero
 * code, every list is emptied. onError only closes the loading dialog.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import java.util.ArrayList;

import app.nurse.request.PatientListPresenter;

import dranodor.net.res.nurse.GetOrderListRes;

class OrderListCallback implements PatientListPresenter.PatientListListener {
    final NurseOrderActivity activity;

    @Override
    public void onSuccess(Object o) {
        activity.dismissLoading();
        GetOrderListRes res = (GetOrderListRes) o;
        // A code of 0 means success. A successful reply with a null list changes nothing.
        if (res.getCode() == 0) {
            ArrayList<GetOrderListRes.OrderList> orderList = res.getObj();
            if (orderList != null) {
                if (TextUtils.equals("0", activity.currentStatus)) {
                    // Clearing before addAll replaces the list instead of appending to it, so
                    // reloading the same status does not duplicate orders.
                    activity.payOrders.clear();
                    activity.payOrders.addAll(orderList);
                    activity.payFragment.setOrders(activity.payOrders);
                } else if (TextUtils.equals("8", activity.currentStatus)) {
                    activity.orderOrders.clear();
                    activity.orderOrders.addAll(orderList);
                    activity.orderFragment.setOrders(activity.orderOrders);
                } else if (TextUtils.equals("2", activity.currentStatus)) {
                    activity.serviceOrders.clear();
                    activity.serviceOrders.addAll(orderList);
                    activity.serviceFragment.setOrders(activity.serviceOrders);
                } else if (TextUtils.equals("3", activity.currentStatus)) {
                    activity.assessOrders.clear();
                    activity.assessOrders.addAll(orderList);
                    activity.assessFragment.setOrders(activity.assessOrders);
                } else {
                    activity.allOrders.clear();
                    activity.allOrders.addAll(orderList);
                    activity.allFragment.setOrders(activity.allOrders);
                }
            }
        } else {
            // All five lists are cleared, but only the fragment for the current status is handed
            // its list again.
            activity.payOrders.clear();
            activity.orderOrders.clear();
            activity.serviceOrders.clear();
            activity.assessOrders.clear();
            activity.allOrders.clear();
            if (TextUtils.equals("0", activity.currentStatus)) {
                activity.payFragment.setOrders(activity.payOrders);
            } else if (TextUtils.equals("8", activity.currentStatus)) {
                activity.orderFragment.setOrders(activity.orderOrders);
            } else if (TextUtils.equals("2", activity.currentStatus)) {
                activity.serviceFragment.setOrders(activity.serviceOrders);
            } else if (TextUtils.equals("3", activity.currentStatus)) {
                activity.assessFragment.setOrders(activity.assessOrders);
            } else {
                activity.allFragment.setOrders(activity.allOrders);
            }
        }
    }

    /**
     * A failure shows no toast and leaves every list and fragment as it was.
     */
    @Override
    public void onError(String s) {
        activity.dismissLoading();
    }

    OrderListCallback(NurseOrderActivity nurseOrderAtvt) {
        activity = nurseOrderAtvt;
    }
}
