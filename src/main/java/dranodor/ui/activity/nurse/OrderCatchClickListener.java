/*
 * On a repay click, looks up the entry at that position in consumableCatches. It opens
 * NursePayActivity only when the entry's pay status is the string "0", passing its amount, id,
 * remaining seconds and "333". The position must be a valid index into that list.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import dranodor.net.res.nurse.GetOrderDetailsRes;

import app.nurse.adapter.RepayOrderAdapter;
import app.util.IntentUtil;

class OrderCatchClickListener implements RepayOrderAdapter.OnRepayClickListener {
    final OrderDetailsActivity2 activity;

    OrderCatchClickListener(final OrderDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRepayClick(final int position) {
        final GetOrderDetailsRes.GetOrderDetails.OrderCatch orderCatch = this.activity.consumableCatches.get(position);
        if (TextUtils.equals("0", orderCatch.getPayStatus())) {
            IntentUtil.startActivity(NursePayActivity.class, orderCatch.getPayMoneyChange(), orderCatch.getId(), orderCatch.getRemainingSeconds(), "333");
        }
    }
}
