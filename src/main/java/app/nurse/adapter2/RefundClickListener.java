/*
 * Starts a refund for one service of an order. On click it gathers each detail's userInfo whose
 * refundFlag is "0". If none qualify, it shows the toast "无可退款人员" and stops. If the adapter has a
 * listener, the list goes to onPersonsSelected with the stored position. Otherwise it opens
 * RefundActivity2 with the persons, the adapter's order ids and number, and a type string chosen
 * from layoutMode.
 */
package app.nurse.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.ui.activity.nurse2.RefundActivity2;

class RefundClickListener implements View.OnClickListener {
    final int position;
    final GetNurseOrderListRes.OrganizationServiceObj2 serviceObj;
    final NurseOrderDetailAdapter adapter;

    RefundClickListener(NurseOrderDetailAdapter nurseOrderDetailAdapter, GetNurseOrderListRes.OrganizationServiceObj2 organizationServiceObj2, int position) {
        this.adapter = nurseOrderDetailAdapter;
        this.serviceObj = organizationServiceObj2;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ArrayList<GetNurseOrderListRes.OrganizationServiceObj3> details = this.serviceObj.detailServiceList;
        // With no detail list the click does nothing: no toast and no navigation.
        if (details != null) {
            ArrayList<PersonRes.PersonDetails> refundIns = new ArrayList<>();
            refundIns.clear();
            for (GetNurseOrderListRes.OrganizationServiceObj3 detail : details) {
                // TextUtils.equals treats a null refundFlag as not equal, so such persons are left
                // out.
                if (TextUtils.equals("0", detail.userInfo.refundFlag)) {
                    refundIns.add(detail.userInfo);
                }
            }
            if (refundIns.size() == 0) {
                ToastUtil.showToast("无可退款人员");
                return;
            }
            // A set listener takes the persons instead of the activity, so RefundActivity2 is not
            // started.
            if (this.adapter.listener != null) {
                this.adapter.listener.onPersonsSelected(this.position, refundIns);
                return;
            }
            String type = "";
            // layoutMode 1 sends "ORGANIZATION", 2 sends "REMAND", and any other value sends an
            // empty type string.
            int layoutMode = this.adapter.layoutMode;
            if (layoutMode == 1) {
                type = "ORGANIZATION";
            } else if (layoutMode == 2) {
                type = "REMAND";
            }
            // Logs the order number serialized as JSON just before navigation.
            Logger.logWithTag("mOrderNumber ", new Gson().toJson(this.adapter.orderNumber));
            IntentUtil.startActivityWithBundle(RefundActivity2.class, refundIns, "3", this.adapter.mainOrderId, this.adapter.orderId, type, this.adapter.orderNumber);
        }
    }
}
