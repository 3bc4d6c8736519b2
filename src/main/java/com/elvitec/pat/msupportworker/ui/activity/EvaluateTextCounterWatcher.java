/*
 * Keeps the evaluation character counter in step with the content field, showing the current
 * length over a fixed 200 after every change.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class EvaluateTextCounterWatcher implements TextWatcher {
    final SupportServiceEvaluateActivity activity;

    EvaluateTextCounterWatcher(SupportServiceEvaluateActivity activity) {
        this.activity = activity;
    }


    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the field itself rather than the charSequence argument; an empty field shows 0/200
        // and, for example, 15 typed characters show 15/200; the 200 is only displayed here.
        String content = activity.contentInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            activity.countView.setText("0/200");
        } else {
            activity.countView.setText(content.length() + "/200");
        }
    }

    public void afterTextChanged(Editable editable) {
    }
}
