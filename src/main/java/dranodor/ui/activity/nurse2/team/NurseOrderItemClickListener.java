/*
 * Reacts to taps in NurseOrderActivityTeam2's order list. Tapping an order opens
 * NurseOrderDetailsActivity2 with the order id as text; the edit, cancel and organization-service
 * callbacks do nothing here.
 */
package dranodor.ui.activity.nurse2.team;

import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.ui.activity.nurse2.NurseOrderDetailsActivity2;

import app.nurse.adapter2.NurseOrderAdapter;
import app.util.IntentUtil;

/**
 * 点击监听：订单项操作
 */
class NurseOrderItemClickListener implements NurseOrderAdapter.NurseOrderListener {
    final NurseOrderActivityTeam2 activity;

    NurseOrderItemClickListener(NurseOrderActivityTeam2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderItemClick(int groupPosition, GetNurseOrderListRes.OrderListObj obj) {
        // Concatenating with an empty string turns orderId into its String form, which is what the
        // detail screen is started with.
        IntentUtil.startActivity(NurseOrderDetailsActivity2.class, obj.orderId + "");
    }

    @Override
    public void onOrderEditClick(int groupPosition, GetNurseOrderListRes.OrderListObj obj) {
    }

    @Override
    public void onOrderCancelClick(int groupPosition, GetNurseOrderListRes.OrderListObj obj) {
    }

    @Override
    public void onOrganizationServiceClick(int position, GetNurseOrderListRes.OrganizationServiceObj obj) {
    }
}
