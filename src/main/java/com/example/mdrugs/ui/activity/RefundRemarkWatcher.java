/*
 * Keeps the refund-reason counter in DrugRefunActivity in step with the input, rewriting it as the
 * current length over a fixed 200 on every text change.
 */
package com.example.mdrugs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RefundRemarkWatcher implements TextWatcher {
    final DrugRefunActivity activity;

    RefundRemarkWatcher(DrugRefunActivity a) {
        this.activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is read from reasonInput itself rather than from s; for example, an empty
        // field shows "0/200" and 37 characters show "37/200".
        String content = this.activity.reasonInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            this.activity.countText.setText("0/200");
        } else {
            this.activity.countText.setText(content.length() + "/200");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
