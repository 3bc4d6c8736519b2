/*
 * Answers pay and details taps from the order list adapter. It looks up the tapped order by
 * adapter position in the owner's orders list and opens the matching screen with that order's
 * fields as extras, so positions must still match the list.
 */
package app.order;

import com.elvitec.pat.msupportworker.net.res.GetOrderListRes;
import com.elvitec.pat.msupportworker.ui.activity.SupportOrderDetailsActivity;
import com.elvitec.pat.msupportworker.ui.activity.SupportOrderPayActivity;

import app.support.adapter.OrderListAdapter;

import app.util.IntentUtil;

class SupportOrderClickListener implements OrderListAdapter.OrderListListener {
    final SupportOrderListView owner;

    SupportOrderClickListener(SupportOrderListView owner) {
        this.owner = owner;
    }

    @Override
    public void onPayClick(int pos) {
        GetOrderListRes.SupportOrderDetails details = owner.orders.get(pos);
        // Extras go in this order: payable amount, order id, then remaining seconds as text.
        IntentUtil.startActivity(SupportOrderPayActivity.class,
                details.actualPayable, details.id, details.remainingSeconds + "");
    }

    @Override
    public void onDetailsClick(int pos) {
        // The numeric id is turned into text before it is passed as the only extra.
        String orderId = "" + owner.orders.get(pos).id;
        IntentUtil.startActivity(SupportOrderDetailsActivity.class, orderId);
    }
}
