/*
 * Handles the keyboard action in DrugSearchActivity's search box. A blank trimmed query only shows
 * a prompt. Otherwise the query is added to the history list once, persisted, redrawn as a tag,
 * and sent through DrugSearchPresenter, whose result is handled by SearchResultCallback. Every
 * path returns true, marking the action as consumed.
 */
package com.example.mdrugs.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import app.util.AppHelper;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.drug.order.net.DrugSearchPresenter;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final DrugSearchActivity activity;

    SearchEditorActionListener(DrugSearchActivity a) {
        this.activity = a;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String text = this.activity.keywordInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast("请输入搜索内容");
            return true;
        }
        AppHelper.hideKeyboardFromView(this.activity, this.activity.keywordInput);
        // The contains check keeps the history free of duplicates, but the whole list is written
        // back to preferences on each search, even when nothing was added.
        if (!this.activity.historyKeywords.contains(text)) {
            this.activity.historyKeywords.add(text);
        }
        PrefsStore.writeObject(this.activity.historyKeywords, PrefsStore.keyDrugHistory);
        this.activity.refreshTags();
        // The presenter is created once and reused, so each search sets its key on the same
        // presenter's request.
        if (this.activity.searchPresenter == null) {
            this.activity.searchPresenter = new DrugSearchPresenter(this.activity);
        }
        this.activity.searchPresenter.getRequest().setqKey(text);
        this.activity.searchPresenter.execute();
        this.activity.searchPresenter.setListener(new SearchResultCallback(this));
        this.activity.showLoadingDialog();
        return true;
    }


}
