package com.lorleren.pat.ui.activity;

import com.example.mdrugs.net.res.DrugGetAllAmountRes;

import app.drug.order.net.DrugGetAllAmountPresenter;

class DrugAmountCallback implements DrugGetAllAmountPresenter.DrugGetAllAmountListener {
    final MainActivity activity;

    DrugAmountCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        DrugGetAllAmountRes allAmount = (DrugGetAllAmountRes) data;
        // Only code 0 updates the badge. Other codes and onError leave the previous count.
        if (allAmount.getCode() == 0) {
            int unpaid = allAmount.getObj();
            activity.tabIndicator.updateTabCount(3, unpaid);
        }
    }

    @Override
    public void onError(String error) {

    }
}
