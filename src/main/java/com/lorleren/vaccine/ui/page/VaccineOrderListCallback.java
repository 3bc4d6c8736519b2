/*
 * Applies a paged order-list response to MVaccineOrderListPage, and every path first hides the
 * loading indicator. On code 0 it stores the last-page flag in isLoading and either replaces
 * orderList (page 1) or appends to it. It then refreshes the adapter and shows either rvNurseNone
 * or rcData, depending on whether orderList is empty. A non-zero code or an error leaves orderList
 * untouched, applies the same toggle and toasts the message.
 */
package com.lorleren.vaccine.ui.page;

import android.view.View;

import app.vaccine.order.PatientOrderListPresenter;
import app.util.Logger;
import app.util.ToastUtil;

import com.lorleren.vaccine.net.res.VaccineOrdersRes;

import java.util.ArrayList;

class VaccineOrderListCallback implements PatientOrderListPresenter.ResultListener {
    final MVaccineOrderListPage page;

    VaccineOrderListCallback(MVaccineOrderListPage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object object) {
        this.page.hideLoading();
        VaccineOrdersRes orderListRet = (VaccineOrdersRes) object;
        if (orderListRet.code == 0) {
            VaccineOrdersRes.VaccineOrdersObj2 obj = orderListRet.obj;
            // VaccineOrderScrollListener treats a true isLoading as the signal to stop, so once
            // the server reports the last page, no further page is requested.
            this.page.isLoading = obj.lastPage;
            Logger.log("mLastPage " + this.page.isLoading);
            Logger.log("pageNum " + obj.pageNum);
            Logger.log("amout " + obj.amout);
            ArrayList<VaccineOrdersRes.VaccineOrdersObj> apiOrders = obj.vaccineOrderList;
            // Page 1 starts the list over, and later pages append; for example, pageNum 2 with 10
            // rows held and 10 returned leaves 20 rows.
            if (this.page.pageNum == 1) {
                this.page.orderList.clear();
            }
            // A null vaccineOrderList adds nothing, but the adapter and the views are still
            // refreshed.
            if (apiOrders != null) {
                this.page.orderList.addAll(apiOrders);
            }
            this.page.adapter.notifyDataSetChanged();
            // The empty view shows only while orderList is empty.
            if (this.page.orderList.size() == 0) {
                this.page.rvNurseNone.setVisibility(View.VISIBLE);
                this.page.rcData.setVisibility(View.GONE);
                return;
            }
            this.page.rvNurseNone.setVisibility(View.GONE);
            this.page.rcData.setVisibility(View.VISIBLE);
            return;
        }
        // A non-zero code keeps the rows already held on screen while the server message is
        // toasted.
        if (this.page.orderList.size() == 0) {
            this.page.rvNurseNone.setVisibility(View.VISIBLE);
            this.page.rcData.setVisibility(View.GONE);
        } else {
            this.page.rvNurseNone.setVisibility(View.GONE);
            this.page.rcData.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(orderListRet.msg);
    }

    @Override
    public void onError(String err) {
        this.page.hideLoading();
        ToastUtil.showToast(err);
        // Errors keep existing rows, so a failed later page leaves the list visible.
        if (this.page.orderList.size() == 0) {
            this.page.rvNurseNone.setVisibility(View.VISIBLE);
            this.page.rcData.setVisibility(View.GONE);
            return;
        }
        this.page.rvNurseNone.setVisibility(View.GONE);
        this.page.rcData.setVisibility(View.VISIBLE);
    }
}
