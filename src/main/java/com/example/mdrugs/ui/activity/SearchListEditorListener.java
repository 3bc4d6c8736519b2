/*
 * Starts a fresh search from DrugSearchListActivity's search box. A non-blank trimmed query
 * becomes the activity's keyword, paging restarts at page 1 with the old results cleared, the
 * keyboard is hidden, and loadDrugs fetches the first page.
 */
package com.example.mdrugs.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import app.util.AppHelper;
import app.util.ToastUtil;

class SearchListEditorListener implements TextView.OnEditorActionListener {
    final DrugSearchListActivity activity;

    SearchListEditorListener(DrugSearchListActivity a) {
        this.activity = a;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String s = this.activity.keywordInput.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast("请输入搜索内容");
            return true;
        }
        this.activity.keyword = s;
        // SearchListCallback appends to drugItems, so resetting the page and clearing the list
        // first keeps results of the previous keyword out of the new first page.
        this.activity.pageNum = 1;
        this.activity.drugItems.clear();
        AppHelper.hideKeyboardFromView(this.activity, this.activity.keywordInput);
        this.activity.loadDrugs();
        return true;
    }
}
