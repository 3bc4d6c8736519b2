/*
 * Adapts NurseOrderAdapter2's order callbacks to NurseOrderAdapter's onOrderClickListener and does
 * nothing when that listener is unset. A pay event becomes onOrderEditClick and a delete event
 * becomes onOrderCancelClick. Item and service clicks pass through under matching names.
 */
package app.nurse.adapter2;

import com.google.gson.Gson;

import app.util.Logger;
import dranodor.net.res.nurse2.GetNurseOrderListRes;

class OrderActionListener implements NurseOrderAdapter2.OnOrderActionListener {
    final NurseOrderAdapter adapter;
    final int position;

    OrderActionListener(NurseOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Each callback forwards the index it receives, not the stored position.
     */
    @Override
    public void onItemClick(int index, GetNurseOrderListRes.OrderListObj obj) {
        if (adapter.onOrderClickListener != null) {
            adapter.onOrderClickListener.onOrderItemClick(index, obj);
        }
    }

    @Override
    public void onPayClick(int index, GetNurseOrderListRes.OrderListObj obj) {
        // Before the pay event is forwarded, the whole order is serialized to JSON with Gson and
        // logged.
        Logger.logWithTag("pay ", new Gson().toJson(obj));
        if (adapter.onOrderClickListener != null) {
            adapter.onOrderClickListener.onOrderEditClick(index, obj);
        }
    }

    @Override
    public void onDeleteClick(int index, GetNurseOrderListRes.OrderListObj obj) {
        if (adapter.onOrderClickListener != null) {
            adapter.onOrderClickListener.onOrderCancelClick(index, obj);
        }
    }

    @Override
    public void onServiceClick(int index, GetNurseOrderListRes.OrganizationServiceObj obj) {
        if (adapter.onOrderClickListener != null) {
            adapter.onOrderClickListener.onOrganizationServiceClick(index, obj);
        }
    }
}
