/*
 * Routes the actions of NurseOrderAdapter rows on the order list to other screens. Each handler
 * branches on the row's orderType ("PERSON", "ORGANIZATION" or anything else) and, for the edit
 * action, on its status. Each type reads its data from a different detail object on the row, so
 * only the object matching the type is touched. Deletion is handed back to the activity's confirm
 * dialog.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;

import dranodor.net.res.nurse.GetOrderDetailsRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.ui.activity.nurse.NursePayActivity;
import dranodor.ui.activity.nurse.OrderDetailsActivity2;
import dranodor.ui.activity.nurse2.team.TeamMainActivity2;

import app.nurse.adapter2.NurseOrderAdapter;
import app.util.IntentUtil;

class OrderListListener implements NurseOrderAdapter.NurseOrderListener {

    final NurseOrderActivityDemind2 activity;

    OrderListListener(NurseOrderActivityDemind2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderItemClick(int pos, GetNurseOrderListRes.OrderListObj details) {

        // PERSON rows open OrderDetailsActivity2 with the person order id and its two flags. All
        // other types open NurseOrderDetailsActivity2 with orderId and orderType.
        if (TextUtils.equals("PERSON", details.orderType)) {
            IntentUtil.startActivity(OrderDetailsActivity2.class, "" + details.personOrderDetail.id
                    , details.personOrderDetail.isOrderCatchShow, details.personOrderDetail.isParentOrder);
        } else {
            IntentUtil.startActivity(NurseOrderDetailsActivity2.class, "" + details.orderId, details.orderType);
        }


    }

    @Override
    public void onOrderEditClick(int pos, GetNurseOrderListRes.OrderListObj details) {
        // Status "0" sends the user to payment; any other status goes to a new-order screen
        // instead.
        if (TextUtils.equals("0", details.status)) {
            //去支付

            if (TextUtils.equals("PERSON", details.orderType)) {
                // Amounts are passed as text: 12.5 becomes "12.5", and 100 becomes "100.0".
                double totalFee_ = details.personOrderDetail.actualPayable;
                GetOrderDetailsRes.GetOrderDetails order = details.personOrderDetail.homeOrderVo;
                // PERSON orders take the expiry seconds and the welfare and free-order fields from
                // homeOrderVo, while the other types read invalidSeconds from the row itself.
                int invalidSeconds = order.getInvalidSeconds();
                IntentUtil.startActivity(NursePayActivity.class, "" + totalFee_, details.orderId, "" + invalidSeconds
                        , "" + order.getIsWelfareUser(), "", order.getFreeFlag(), order.getFreeMsg());
            } else if (TextUtils.equals("ORGANIZATION", details.orderType)) {
                // Organization and demand orders both pay through NursePayActivity22 with the
                // actually paid amount; only the organization call passes a fourth argument.
                double totalFee_ = details.organizationOrderDetail.mainOrderInfo.summaryEntity.actuallyAmount;
                String invalidSeconds = details.invalidSeconds;

                IntentUtil.startActivity(NursePayActivity22.class, "" + totalFee_, details.orderId,
                        "" + invalidSeconds, "6666");
            } else {
                double totalFee_ = details.demandOrderDetail.mainOrderInfo.summaryEntity.actuallyAmount;
                String invalidSeconds = details.invalidSeconds;

                IntentUtil.startActivity(NursePayActivity22.class, "" + totalFee_, details.orderId,
                        "" + invalidSeconds);
            }
        } else {

            // Organization orders go to TeamMainActivity2, and every other type goes to
            // ChooseNurseServiceActivity2.
            if (TextUtils.equals("ORGANIZATION", details.orderType)) {
                IntentUtil.startActivity(TeamMainActivity2.class);
            } else {

                //重新下单
                IntentUtil.startActivity(ChooseNurseServiceActivity2.class);
            }
        }
    }

    /**
     * Nothing is removed here; deletion happens only after the activity's confirm dialog.
     */
    @Override
    public void onOrderCancelClick(int pos, GetNurseOrderListRes.OrderListObj details) {
        //去削除
        activity.showError(details.orderId, details.orderType);
    }

    /**
     * A service inside an organization order opens its own detail page with its main order id,
     * business type, order id and status.
     */
    @Override
    public void onOrganizationServiceClick(int pos, GetNurseOrderListRes.OrganizationServiceObj details) {
        IntentUtil.startActivity(NurseOrderDetailsActivity2_2.class, "" + details.mainOrderId, details.businessType, details.orderId, details.status);
    }
}
