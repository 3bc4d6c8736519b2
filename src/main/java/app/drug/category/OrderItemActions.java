/*
 * Reacts to taps in the order list by opening another screen for the order at the tapped position
 * of OrderListFragment.orders. Content and logistics taps pass the order number as a string, and
 * the pay button branches on the order's status string.
 */
package app.drug.category;

import android.text.TextUtils;

import com.example.mdrugs.net.res.DrugSubmitOrderRes;
import com.example.mdrugs.ui.activity.DrugEvaluateActivity;
import com.example.mdrugs.ui.activity.ZensaRelDetailsActivity;
import com.example.mdrugs.ui.activity.DrugPayActivity;
import com.example.mdrugs.ui.activity.DrugQueryLogisticsActivity;

import app.drug.adapter.OrderListAdapter;
import app.util.IntentUtil;

class OrderItemActions implements OrderListAdapter.OrderEventListener {
    final OrderListFragment owner;

    OrderItemActions(OrderListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onContentClick(int index) {
        String orderId = owner.orders.get(index).getOrderNumber();
        IntentUtil.startActivity(ZensaRelDetailsActivity.class, orderId + "");
    }

    @Override
    public void onLogisticsClick(int index) {
        DrugSubmitOrderRes.DrugSubmitOrderDetails order = owner.orders.get(index);
        IntentUtil.startActivity(DrugQueryLogisticsActivity.class, order.getOrderNumber() + "");
    }

    @Override
    public void onPayClick(int index) {
        DrugSubmitOrderRes.DrugSubmitOrderDetails order = owner.orders.get(index);
        String status = order.getStatus();
        // Status "0" opens the pay screen with the total payable, the order number and the invalid
        // seconds as arguments; status "3" opens the evaluate screen with the whole order; any
        // other status does nothing.
        if (TextUtils.equals("0", status)) {
            IntentUtil.startActivity(DrugPayActivity.class,
                    order.getOrderSummary().getStrTotalPayable() + "",
                    order.getOrderNumber(),
                    order.getInvalidSeconds() + "");
        } else if (TextUtils.equals("3", status)) {
            IntentUtil.startActivityWithBundle(DrugEvaluateActivity.class, order);
        }
    }
}
