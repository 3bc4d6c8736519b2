/*
 * Turns amount changes in the confirm-order adapter into a fresh buy-now request for that drug.
 * Nested item clicks are received but do nothing.
 */
package com.example.mdrugs.ui.activity;

import android.text.TextUtils;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import app.drug.adapter.ConfirmOrderAdapter;

class ConfirmOrderItemListener implements ConfirmOrderAdapter.ConfirmOrderListener {

    final ConfirmOrderActivity activity;

    ConfirmOrderItemListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNestedItemClick(int groupPosition, int childPosition, DrugAddToCenterRes.AddToCenter.ShoppingCartInfos.DrugsInfo drugInfo) {
    }

    @Override
    public void onNestedAmountChanged(int groupPosition, int childPosition, int amount) {
        // The group's buyer message is copied only when non-empty, so an empty one does not
        // overwrite a message the activity already holds.
        String buyerMessages = this.activity.shoppingCarts.get(groupPosition).getBuyerMessage();
        if (!TextUtils.isEmpty(buyerMessages)) {
            this.activity.buyerMessage = buyerMessages;
        }
        // The drug id is found by indexing shoppingCarts with the group position and its drug list
        // with the child position. It is then sent to requestBuyNow with the new amount.
        this.activity.requestBuyNow(this.activity.shoppingCarts.get(groupPosition).getDrugsInfo().get(childPosition).getDrug().getId(), amount);
    }
}
