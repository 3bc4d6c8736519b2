/*
 * On a tap, gathers the people of one organisation service whose refundFlag is "0". It then either
 * opens RefundActivity2 with them or hands them to the owner's listener. With no userInfoList
 * nothing happens, and when no one matches a toast is shown instead.
 */
package app.nurse.adapter2;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import app.util.IntentUtil;
import app.util.ToastUtil;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.ui.activity.nurse2.RefundActivity2;

class RefundClickListener2 implements View.OnClickListener {
    final NurseOrderDetailAdapter owner;
    final GetNurseOrderListRes.OrganizationServiceObj2 organizationService;
    final int position;

    RefundClickListener2(NurseOrderDetailAdapter owner, GetNurseOrderListRes.OrganizationServiceObj2 organizationService, int position) {
        this.owner = owner;
        this.organizationService = organizationService;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<PersonRes.PersonDetails> userInfoList = organizationService.userInfoList;
        if (userInfoList!=null) {
            ArrayList<PersonRes.PersonDetails> refundIns = new ArrayList<>();
            for (PersonRes.PersonDetails item : userInfoList) {
                // TextUtils.equals accepts null, so an entry with a null refundFlag is skipped
                // rather than throwing.
                if (TextUtils.equals("0",item.refundFlag)) {
                    refundIns.add(item);
                }
            }
            if (refundIns.size() == 0) {
                ToastUtil.showToast("暂无可退款人员");
                return;
            }
            // A listener that is set takes precedence; the activity is started only when none is
            // set.
            if (owner.listener == null) {
                String type = "";
                // A layoutMode of 1 sends "ORGANIZATION", 2 sends "REMAND", and any other value
                // sends an empty type string.
                if (owner.layoutMode == 1) {
                    type ="ORGANIZATION";
                } else if (owner.layoutMode == 2) {
                    type ="REMAND";
                }
                IntentUtil.startActivityWithBundle(RefundActivity2.class, refundIns,"3",owner.mainOrderId,owner.orderId,type,owner.orderNumber);
            } else {
                owner.listener.onPersonsSelected(position, refundIns);
            }
        }
    }
}
