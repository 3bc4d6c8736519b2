/*
 * Applies the server's total cart quantity to the detail page's badge, replacing the count held by
 * the activity rather than adding to it.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugGetAllAmountRes;
import app.drug.order.net.DrugGetAllAmountPresenter;

/**
 * 获取药品总数量回调
 */
class DrugAmountCallback implements DrugGetAllAmountPresenter.DrugGetAllAmountListener {
    final DrugDetailsActivity drugDetailsActivity;

    DrugAmountCallback(DrugDetailsActivity activity) {
        this.drugDetailsActivity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        DrugGetAllAmountRes allAmount = (DrugGetAllAmountRes) response;
        // A non-zero code or a failed request leaves the previous count and badge unchanged.
        if (allAmount.getCode() == 0) {
            drugDetailsActivity.cartCount = allAmount.getObj();
            drugDetailsActivity.updateCartBadge();
        }
    }

    @Override
    public void onError(String error) {
        // 忽略错误
    }
}
