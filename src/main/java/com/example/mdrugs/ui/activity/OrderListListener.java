/*
 * Adds a fetched page of orders to the activity's shared list and always dismisses loading. On
 * code 0 it stores the paging info, replaces or extends activity.orders and gives the whole list
 * to the page that matches activity.status. A non-zero code or an error shows the message.
 */
package com.example.mdrugs.ui.activity;

import android.text.TextUtils;

import app.drug.order.net.DrugGetOrderListPresenter;
import app.util.ToastUtil;

import com.example.mdrugs.net.res.DrugGetOrderListRes;
import com.example.mdrugs.net.res.DrugSubmitOrderRes;

import java.util.ArrayList;

class OrderListListener implements DrugGetOrderListPresenter.DrugGetOrderListListener {

    final ZensaRelListActivity activity;

    OrderListListener(ZensaRelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        this.activity.dismissLoading();
        DrugGetOrderListRes orderList = (DrugGetOrderListRes) data;
        if (orderList.getCode() == 0) {
            // pageSize is given the total count, and loading is given the last-page flag.
            this.activity.pageSize = orderList.getObj().getTotalNumber();
            this.activity.loading = orderList.getObj().isLastPage();
            // pageNum must already be set for the request. Page 1 replaces the list and later
            // pages append, e.g. page 2 adds 10 orders to 10 to make 20; a null order list adds
            // nothing.
            if (this.activity.pageNum == 1) {
                this.activity.orders.clear();
            }

            ArrayList<DrugSubmitOrderRes.DrugSubmitOrderDetails> orders = orderList.getObj().getOrderList();
            if (orders != null) {
                this.activity.orders.addAll(orders);
            }

            // Status "0" to "3" each have their own page; anything else, null included, goes to
            // allPage.
            if (TextUtils.equals("0", this.activity.status)) {
                this.activity.payPage.setOrders(this.activity.orders, this.activity);
            } else if (TextUtils.equals("1", this.activity.status)) {
                this.activity.sendPage.setOrders(this.activity.orders, this.activity);
            } else if (TextUtils.equals("2", this.activity.status)) {
                this.activity.receivePage.setOrders(this.activity.orders, this.activity);
            } else if (TextUtils.equals("3", this.activity.status)) {
                this.activity.assessPage.setOrders(this.activity.orders, this.activity);
            } else {
                this.activity.allPage.setOrders(this.activity.orders, this.activity);
            }
        } else {
            ToastUtil.showToast(orderList.getMsg());
        }
    }

    @Override
    public void onError(String errorMsg) {
        this.activity.dismissLoading();
        ToastUtil.showToast(errorMsg);
    }
}
