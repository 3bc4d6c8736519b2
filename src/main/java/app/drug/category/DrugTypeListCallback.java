/*
 * Handles the drug-type list response for DrugCategoryView. Either outcome dismisses loading, and
 * an error shows a toast. Code 0 with a non-empty list replaces firstDrugs and rebuilds both
 * lists.
 */
package app.drug.category;

import com.example.mdrugs.net.res.DrugTypeListRes;

import app.drug.order.net.DrugTypeTask;

import java.util.ArrayList;

import app.util.ToastUtil;

/**
 * 药品分类回调
 */
class DrugTypeListCallback implements DrugTypeTask.DrugTypeListener {
    final DrugCategoryView view;

    DrugTypeListCallback(DrugCategoryView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object obj) {
        view.dismissLoading();
        DrugTypeListRes res = (DrugTypeListRes) obj;
        if (res.getCode() == 0) {
            ArrayList<DrugTypeListRes.FirstDrug> types = res.getObj();
            // A null or empty list keeps the old categories and keeps refreshSecondList from
            // indexing an empty list.
            if (types != null && types.size() > 0) {
                view.firstDrugs.clear();
                view.firstDrugs.addAll(types);
                view.refreshFirstList();
                view.refreshSecondList();
            }
        }
    }

    @Override
    public void onError(String error) {
        view.dismissLoading();
        ToastUtil.showToast(error);
    }
}
