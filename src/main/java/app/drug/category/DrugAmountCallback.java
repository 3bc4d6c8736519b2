/*
 * Receives the all-amount request result for a DrugCategoryView. On code 0 it stores the returned
 * value as totalCount and redraws the count badge.
 */
package app.drug.category;

import com.example.mdrugs.net.res.DrugGetAllAmountRes;

import app.drug.order.net.DrugGetAllAmountPresenter;

class DrugAmountCallback implements DrugGetAllAmountPresenter.DrugGetAllAmountListener {
    final DrugCategoryView view;

    DrugAmountCallback(DrugCategoryView view) {
        this.view = view;
    }

    /**
     * Errors are ignored, so the badge keeps its previous count.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccess(Object obj) {
        DrugGetAllAmountRes res = (DrugGetAllAmountRes) obj;
        if (res.getCode() == 0) {
            view.totalCount = res.getObj();
            view.updateCountText();
        }
    }
}
