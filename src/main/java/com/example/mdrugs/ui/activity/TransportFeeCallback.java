/*
 * Applies the transport fee reply to the confirm-order screen. On code 0 it stores the express fee
 * as text together with the free flag. If an order is loaded, it redraws the view, writes the fee
 * and free flag into the freight detail of every cart group, and then refreshes the drug adapter
 * and the price once. With no order loaded, the values are only stored for later.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugAddToCenterRes;
import com.example.mdrugs.net.res.GetTransportFeeRes;

import java.util.ArrayList;

import app.drug.order.net.TransportFeeTask;
import app.util.ToastUtil;

class TransportFeeCallback implements TransportFeeTask.Listener {
    final ConfirmOrderActivity activity;

    TransportFeeCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        GetTransportFeeRes transportFeeRes = (GetTransportFeeRes) obj;
        if (transportFeeRes.getCode() == 0) {
            GetTransportFeeRes.GetTransportFeeObj transportFeeObj = transportFeeRes.obj;
            // The fee is kept as a string and parsed back to a double for each group. For example,
            // an expressFee of 8.5 becomes "8.5" and parses back to 8.5.
            this.activity.transportFee = "" + transportFeeObj.expressFee;
            this.activity.freightCollectSelected = transportFeeObj.free;
            if (this.activity.confirmOrder != null) {
                if (this.activity.confirmOrder != null) {
                    this.activity.refreshView();
                }
                ArrayList<DrugAddToCenterRes.AddToCenter.ShoppingCartInfos> cart = this.activity.confirmOrder.getCartDetails();
                // Every group receives the same value for both the fee and the free-shipping fee,
                // in both string and numeric form.
                for (int i = 0; i < cart.size(); i++) {
                    DrugAddToCenterRes.AddToCenter.FreightDetail freight = cart.get(i).getFreightDetail();
                    freight.setStrFee(this.activity.transportFee);
                    freight.setFee(Double.parseDouble(this.activity.transportFee));
                    freight.setStrFreeShippingFee(this.activity.transportFee);
                    freight.free = this.activity.freightCollectSelected;
                    freight.setFreeShippingFee(Double.parseDouble(this.activity.transportFee));
                }
                // The adapter refresh and price update run once, after the loop has written every
                // group.
                this.activity.drugAdapter.notifyDataSetChanged();
                this.activity.updatePrice();
                return;
            }
            return;
        }
        ToastUtil.showToast(transportFeeRes.getMsg());
    }

    @Override
    public void onError(String errorInfo) {
        this.activity.hideLoading();
        ToastUtil.showToast(errorInfo);
    }
}
