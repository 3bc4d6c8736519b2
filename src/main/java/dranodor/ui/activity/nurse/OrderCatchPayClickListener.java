/*
 * Opens the nurse payment screen when a repay button is tapped in an order's list of payment
 * records.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import app.nurse.adapter.RepayOrderAdapter;
import app.util.IntentUtil;
import dranodor.net.res.nurse.GetOrderDetailsRes;

class OrderCatchPayClickListener implements RepayOrderAdapter.OnRepayClickListener {
	
	final OrderDetailsActivity outerActivity;
	
	OrderCatchPayClickListener(OrderDetailsActivity activity) {
		outerActivity = activity;
	}
	
	@Override
	public void onRepayClick(int position) {
		GetOrderDetailsRes.GetOrderDetails.OrderCatch orderCatch = outerActivity.orderCatches.get(position);
		// Only a record whose pay status is "0" starts payment; any other status, including null,
		// ignores the tap.
		if (TextUtils.equals("0", orderCatch.getPayStatus())) {
			IntentUtil.startActivity(NursePayActivity.class, orderCatch.getPayMoneyChange(), orderCatch.getId(), orderCatch.getRemainingSeconds(), "333");
		}
	}
}
