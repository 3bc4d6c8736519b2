/*
 * Yes-button handler for the confirmation dialog that VaccineOrderItemListener builds: on tap it
 * looks up the order at the stored position in the page's orderList and calls loadOrderDetail with
 * that order's id.
 */
package com.lorleren.vaccine.ui.page;

import android.content.DialogInterface;

class VaccineOrderConfirmListener implements DialogInterface.OnClickListener {
    final VaccineOrderItemListener owner;
    final int position;

    VaccineOrderConfirmListener(VaccineOrderItemListener owner, int i) {
        this.owner = owner;
        this.position = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MVaccineOrderListPage mVaccineOrderListPage = this.owner.page;
        mVaccineOrderListPage.loadOrderDetail(mVaccineOrderListPage.orderList.get(this.position).id);
    }
}
