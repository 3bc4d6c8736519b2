/*
 * Routes a fetched order list to the tab fragment that matches the activity's current status
 * filter. Status "0", "5", "1" and "2" each go to their own fragment, and any other value goes to
 * the all-orders fragment. Failures hide loading and show a toast.
 */
package dranodor.ui.activity.physical_examination;

import android.text.TextUtils;

import java.util.ArrayList;

import dranodor.net.req.physical_examination.PhysicalExaminationSaveOrderReq;
import dranodor.net.res.physical_examination.PhysicalOrderListRes;

import app.exam.net.OrderListTask;
import app.util.ToastUtil;

class OrderListCallback implements OrderListTask.OrderListListener {
    final PhysicalOrderListActivity activity;

    OrderListCallback(final PhysicalOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.hideLoading();
        PhysicalOrderListRes listRes = (PhysicalOrderListRes) response;
        if (listRes.getCode() == 0) {

            ArrayList<PhysicalExaminationSaveOrderReq> orderList = listRes.getList();
            // The status is read from the activity when the reply arrives. If the tab changes
            // before that, the list goes to the newly selected fragment.
            if (TextUtils.equals("0",activity.status)){
                activity.payFragment.showOrders(orderList);
            } else if (TextUtils.equals("5",activity.status)) {
                activity.orderFragment.showOrders(orderList);
            }else if (TextUtils.equals("1",activity.status)){
                activity.serviceFragment.showOrders(orderList);
            }else if (TextUtils.equals("2",activity.status)){
                activity.assessFragment.showOrders(orderList);
            }else{
                activity.allFragment.showOrders(orderList);
            }


        } else {
            ToastUtil.showToast(listRes.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
