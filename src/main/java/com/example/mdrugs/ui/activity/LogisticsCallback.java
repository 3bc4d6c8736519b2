/*
 * Handles the order-tracking response for DrugQueryLogisticsActivity, and both callbacks hide the
 * loading indicator first. On code 0 it shows the carrier and tracking number, then either fills
 * the list with the tracking entries or switches to the empty view. The tracking number is also
 * kept in the activity's copyText field, so it stays available after this call returns. A nonzero
 * code shows the server message and the empty view, and a transport error shows only a toast.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;

import com.example.mdrugs.net.res.DrugQueryLogisticsRes;

import java.util.ArrayList;

import app.util.ToastUtil;
import app.drug.order.net.TrackOrderTask;
import app.drug.adapter.DrugLogisticsAdapter;

class LogisticsCallback implements TrackOrderTask.TrackOrderListener {
    final DrugQueryLogisticsActivity activity;

    LogisticsCallback(DrugQueryLogisticsActivity a) {
        this.activity = a;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        DrugQueryLogisticsRes res = (DrugQueryLogisticsRes) obj;
        if (res.getCode() == 0) {
            DrugQueryLogisticsRes.DrugLogistics logistics = res.getObj();
            String carrier = logistics.getExpressName();
            this.activity.copyText = logistics.getTrackNumber();
            this.activity.orderNumberText.setText(carrier + " : " + this.activity.copyText);
            ArrayList<DrugQueryLogisticsRes.DrugLogisticsDes> list = logistics.getList();
            // Only a null list selects the empty view; an empty but non-null list still shows the
            // data layout, just with no rows.
            if (list != null) {
                this.activity.emptyView.setVisibility(View.GONE);
                this.activity.dataLayout.setVisibility(View.VISIBLE);
                this.activity.recyclerView.setAdapter(new DrugLogisticsAdapter(list, this.activity.getResources(), this.activity));
                return;
            }
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.dataLayout.setVisibility(View.GONE);
            return;
        }
        // A refused request also falls back to the empty view, after the server's message is
        // shown.
        ToastUtil.showToast(res.getMsg());
        this.activity.emptyView.setVisibility(View.VISIBLE);
        this.activity.dataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(String msg) {
        this.activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
