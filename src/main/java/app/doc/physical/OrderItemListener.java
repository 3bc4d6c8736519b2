/*
 * Handles taps on physical-exam order rows by opening screens through IntentUtil. Each handler
 * reads the order at the given position from the owning page's orders list, the same list the
 * adapter displays, so a position indexes both alike.
 */
package app.doc.physical;

import android.text.TextUtils;

import dranodor.net.req.physical_examination.PhysicalExaminationSaveOrderReq;
import dranodor.ui.activity.nurse.NursePayActivity;
import dranodor.ui.activity.nurse.NurseServiceEvaluateActivity;
import dranodor.ui.activity.physical_examination.PhysicalOrderDetailsActivity;

import app.physical.PhysicalOrderAdapter;
import app.util.IntentUtil;

class OrderItemListener implements PhysicalOrderAdapter.OnOrderActionListener {

    final PhysicalOrderListPage page;

    OrderItemListener(PhysicalOrderListPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(int position) {
        PhysicalExaminationSaveOrderReq savePrescription = page.orders.get(position);
        String id = savePrescription.getId();
        IntentUtil.startActivity(PhysicalOrderDetailsActivity.class, id+"");
    }

    @Override
    public void onPayClick(int position) {
        PhysicalExaminationSaveOrderReq savePrescription = page.orders.get(position);

        String oServState = savePrescription.getStatus();
        // Status "0" opens payment with price, id and remaining seconds passed as strings; status
        // "2" opens evaluation with the id; any other status does nothing.
        if (TextUtils.equals("0", oServState)) {
            String d = "" + savePrescription.getChangeReportPrice();
            IntentUtil.startActivity(NursePayActivity.class, d,
                    savePrescription.getId(),
                    savePrescription.getRemainingSeconds()+"",
                    "666");
        } else if (TextUtils.equals("2", oServState)) {
            IntentUtil.startActivity(NurseServiceEvaluateActivity.class,
                    savePrescription.getId(), "1", "666"

            );
        }
    }
}
