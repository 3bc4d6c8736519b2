/*
 * Receives keyword-search results started by SearchEditorActionListener and reaches
 * DrugSearchActivity through that listener's activity field. On code 0 with a list, it replaces
 * the suggestions, refreshes the list, and hides the tag and history sections so only suggestions
 * show. A null list leaves the screen unchanged. Nonzero codes and errors show a toast, and the
 * loading indicator is hidden in both callbacks.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;

import com.example.mdrugs.net.res.DrugKeySearchListRes;

import java.util.ArrayList;

import app.util.ToastUtil;
import app.drug.order.net.DrugSearchPresenter;

class SearchResultCallback implements DrugSearchPresenter.DrugSearchListener {
    final SearchEditorActionListener parent;

    SearchResultCallback(SearchEditorActionListener listener) {
        this.parent = listener;
    }


    @Override
    public void onSuccess(Object obj) {
        this.parent.activity.hideLoading();
        DrugKeySearchListRes res = (DrugKeySearchListRes) obj;
        if (res.getCode() == 0) {
            ArrayList<DrugKeySearchListRes.KeyWordDetails> list = res.getObj();
            if (list != null) {
                // Clearing and refilling keeps the same list instance, which KeyWordItemListener
                // indexes by tap position.
                this.parent.activity.suggestions.clear();
                this.parent.activity.suggestions.addAll(list);
                this.parent.activity.refreshHistory();
                this.parent.activity.tagLayout.setVisibility(View.GONE);
                this.parent.activity.historyLayout.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        this.parent.activity.hideLoading();
        ToastUtil.showToast(msg);
    }

}
