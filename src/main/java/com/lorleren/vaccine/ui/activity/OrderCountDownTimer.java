/*
 * Drives the countdown of a status "0" order on VaccineOrderDetailsActivity. Each tick formats the
 * time left, stores it in the activity's orderNumber field and shows it in brackets. On finish it
 * shows the expired label, clears the countdown text, hides the pay button and sets orderStatus to
 * "5".
 */
package com.lorleren.vaccine.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

class OrderCountDownTimer extends CountDownTimer {
    final VaccineOrderDetailsActivity activity;

    OrderCountDownTimer(VaccineOrderDetailsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // orderNumber is reused here to hold the countdown text, not the order's number.
        this.activity.orderNumber = VaccineOrderDetailsActivity.formatCountDown(millisUntilFinished);
        this.activity.tvCountTime.setText("(" + this.activity.orderNumber + ")");
    }

    @Override
    public void onFinish() {
        this.activity.tvStatus.setText("已过期");
        this.activity.tvCountTime.setText("");
        this.activity.tvPay.setVisibility(View.GONE);
        // "5" is the status that OrderDetailsLoadCallback shows with every action hidden.
        this.activity.orderStatus = "5";
    }
}
