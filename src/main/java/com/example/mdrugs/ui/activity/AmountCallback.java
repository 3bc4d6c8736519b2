/*
 * Receives the cart-amount response for DrugSearchListActivity. When the code is 0 it copies the
 * returned count into the activity's cartCount field and then calls updateCartCount to redraw it.
 * Any other code changes nothing, and errors are ignored.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugGetAllAmountRes;

import app.drug.order.net.DrugGetAllAmountPresenter;

class AmountCallback implements DrugGetAllAmountPresenter.DrugGetAllAmountListener {
    final DrugSearchListActivity activity;

    AmountCallback(DrugSearchListActivity a) {
        this.activity = a;
    }

    @Override
    public void onSuccess(Object obj) {
        DrugGetAllAmountRes packedResponse = (DrugGetAllAmountRes) obj;
        if (packedResponse.getCode() == 0) {
            this.activity.cartCount = packedResponse.getObj();
            this.activity.updateCartCount();
        }
    }

    @Override
    public void onError(String msg) {
    }
}
