package app.nurse.adapter2;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.util.IntentUtil;
import app.util.Logger;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.ui.activity.nurse2.RefundActivity2;

/**
 * Carries actions from a row's detail adapter back to the outer order list, tied to the outer
 * position captured at bind time.
 */
class OrderRefundCallback implements app.nurse.adapter2.NurseOrderDetailAdapter.ActionListener {
    final app.nurse.adapter2.OrderListAdapter2 owner;
    final int position;

    OrderRefundCallback(app.nurse.adapter2.OrderListAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onServiceSelected(int index, GetNurseOrderListRes.OrganizationServiceObj2 node) {
        if (owner.listener != null) {
            owner.listener.onOrderClick(position, owner.items.get(position));
        }
    }

    @Override
    public void onPersonsSelected(int order, final ArrayList<PersonRes.PersonDetails> users) {
        GetNurseOrderListRes.OrganizationServiceObj row = owner.items.get(position);
        Logger.logWithTag("mOrderNumber ee   ", new Gson().toJson(row.orderNumber));
        IntentUtil.startActivityWithBundle(RefundActivity2.class, users, "3", row.mainOrderId, row.orderId, row.businessType, row.orderNumber);
    }
}
