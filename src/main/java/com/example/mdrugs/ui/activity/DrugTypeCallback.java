/*
 * Fills the drug category screen from the category-list reply. A code-0 reply with at least one
 * first-level category replaces firstDrugs, then refreshes the first list and then the second
 * list. Transport errors clear loading and show their text.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugTypeListRes;

import java.util.ArrayList;

import app.drug.order.net.DrugTypeTask;
import app.util.ToastUtil;

class DrugTypeCallback implements DrugTypeTask.DrugTypeListener {
    final DrugTypeListActivity activity;

    DrugTypeCallback(DrugTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        DrugTypeListRes typeListRes = (DrugTypeListRes) obj;
        if (typeListRes.getCode() == 0) {
            ArrayList<DrugTypeListRes.FirstDrug> objList = typeListRes.getObj();
            // A null or empty list keeps the categories already shown. A non-zero code is dropped
            // without any toast, unlike a transport error.
            if (objList != null && objList.size() > 0) {
                this.activity.firstDrugs.clear();
                this.activity.firstDrugs.addAll(objList);
                this.activity.refreshFirstList();
                this.activity.refreshSecondList();
            }
        }
    }

    @Override
    public void onError(String errorInfo) {
        this.activity.hideLoading();
        ToastUtil.showToast(errorInfo);
    }
}
