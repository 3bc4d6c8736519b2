/*
 * Keeps the evaluation screen's counter label in step with its text box, writing "length/200" on
 * every edit.
 */
package com.lorleren.vaccine.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ContentCounterWatcher implements TextWatcher {
    final VaccineServiceEvaluateActivity activity;

    ContentCounterWatcher(VaccineServiceEvaluateActivity vaccineServiceEvaluateActivity) {
        activity = vaccineServiceEvaluateActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the whole text from contentEdit rather than charSequence. An empty box shows
        // "0/200", and 12 characters show "12/200". The 200 is only display text, since nothing in
        // this watcher limits input.
        String ms = activity.contentEdit.getText().toString();

        if (TextUtils.isEmpty(ms)) {
            activity.countText.setText("0/200");
        } else {
            activity.countText.setText("" + ms.length() + "/200");
        }
    }
}
