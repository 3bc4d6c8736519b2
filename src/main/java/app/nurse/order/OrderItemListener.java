/*
 * Routes clicks on order rows to other screens. Each callback finds the sub-order at
 * page.orders[pos].getHomeOrderDetailVoList()[childPos]. It then opens the detail, payment,
 * evaluation or change screen, or asks the page's activity to show the delete dialog. The listener
 * keeps no state beyond the page, so pos and childPos must match the list the page last gave its
 * adapter.
 */
package app.nurse.order;

import dranodor.net.res.nurse.GetOrderListRes;
import dranodor.ui.activity.nurse.ChangeOrderActivity;
import dranodor.ui.activity.nurse.NursePayActivity;
import dranodor.ui.activity.nurse.NurseServiceEvaluateActivity;
import dranodor.ui.activity.nurse.OrderDetailsActivity;

import app.nurse.adapter.OrderAdapter;
import app.util.IntentUtil;

class OrderItemListener implements OrderAdapter.OrderListener {

    final NurseOrderView page;

    OrderItemListener(NurseOrderView page) {
        this.page = page;
    }

    @Override
    public void onContentClick(int pos, int childPos) {
        GetOrderListRes.OrderList orderList = page.orders.get(pos);
        GetOrderListRes.OrderList.SunOrderList sunOrderList = orderList.getHomeOrderDetailVoList().get(childPos);

        IntentUtil.startActivityWithBundle(OrderDetailsActivity.class, sunOrderList);
    }

    @Override
    public void onPayClick(int pos, int childPos) {
        GetOrderListRes.OrderList orderList = page.orders.get(pos);
        GetOrderListRes.OrderList.SunOrderList sunOrderList = orderList.getHomeOrderDetailVoList().get(childPos);
        // The status chooses the action. Statuses other than 0, 3 and 8 match no case and do
        // nothing.
        int orderState = sunOrderList.getStatus();
        switch (orderState) {
            case 0:
                String payable = sunOrderList.getActualPayableChange();
                String orderBh = sunOrderList.getId();
                // Remaining seconds are passed on as a string, so 90 becomes "90".
                int time = sunOrderList.getRemainingSeconds();
                String isWelfareUser = sunOrderList.getIsWelfareUser();
                IntentUtil.startActivity(NursePayActivity.class, payable, orderBh, time + "", isWelfareUser);

                break;
            case 3:
                IntentUtil.startActivity(NurseServiceEvaluateActivity.class, sunOrderList.getId(), "1");
                break;
            case 8:
                IntentUtil.startActivity(ChangeOrderActivity.class, sunOrderList.getId());
                break;
        }
    }

    @Override
    public void onDeleteClick(int pos, int childPos) {
        GetOrderListRes.OrderList orderList = page.orders.get(pos);
        GetOrderListRes.OrderList.SunOrderList sunOrderList = orderList.getHomeOrderDetailVoList().get(childPos);
        // Needs setActivity to have run on the page; the activity receives only the sub-order id.
        page.activity.showDeleteDialog(sunOrderList.getId());
    }
}
