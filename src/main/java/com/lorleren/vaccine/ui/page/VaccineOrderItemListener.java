/*
 * Handles per-row actions from the order list adapter for MVaccineOrderListPage, always reading
 * the order by position from the page's orderList. A pay tap opens VaccinePayActivity when status
 * is "0"; otherwise it shows a yes/no dialog whose yes button is a VaccineOrderConfirmListener. A
 * content tap opens VaccineOrderDetailsActivity with the order id.
 */
package com.lorleren.vaccine.ui.page;

import android.app.AlertDialog;
import android.text.TextUtils;

import app.vaccine.adapter.OrderListAdapter;
import app.util.IntentUtil;

import com.lorleren.vaccine.net.res.VaccineOrdersRes;
import com.lorleren.vaccine.ui.activity.VaccineOrderDetailsActivity;
import com.lorleren.vaccine.ui.activity.VaccinePayActivity;

class VaccineOrderItemListener implements OrderListAdapter.OnOrderActionListener {
    final MVaccineOrderListPage page;

    VaccineOrderItemListener(MVaccineOrderListPage page) {
        this.page = page;
    }

    @Override
    public void onPayClick(int position) {
        String[] pairing;
        VaccineOrdersRes.VaccineOrdersObj bean = this.page.orderList.get(position);
        if (TextUtils.equals("0", bean.status)) {
            // Extras go in the order price, id, seconds; for example, price 20, id 7 and 900
            // seconds give {"20", "7", "900"}.
            pairing = new String[]{"" + bean.servicePrice, "" + bean.id, "" + String.valueOf(bean.invalidSeconds)};
            IntentUtil.startActivity(VaccinePayActivity.class, pairing);
            return;
        }
        // Any other status, including null, falls through to the confirmation dialog.
        AlertDialog.Builder addressBuilder = new AlertDialog.Builder(this.page.activity);
        addressBuilder.setMessage("是否确定已打完" + bean.inoculatePinNumberChange + "？");
        addressBuilder.setPositiveButton("是", new VaccineOrderConfirmListener(this, position));
        // A null listener makes the No button only dismiss the dialog.
        addressBuilder.setNegativeButton("否", null);
        addressBuilder.show();
    }

    @Override
    public void onContentClick(int position) {
        IntentUtil.startActivity(VaccineOrderDetailsActivity.class, new String[]{"" + this.page.orderList.get(position).id});
    }

    @Override
    public void onChangeTimeClick(int position) {
        VaccineOrdersRes.VaccineOrdersObj bean = this.page.orderList.get(position);
        String status = bean.status;
        // Set on every change-time tap, whatever the status.
        this.page.clickedPosition = position;
        // Only status "1" calls the activity's showError, passing the order's detailId and id.
        if (TextUtils.equals("1", status)) {
            this.page.activity.showError(bean.detailId, bean.id);
        } else if (TextUtils.equals("3", status)) {
        }
    }
}
