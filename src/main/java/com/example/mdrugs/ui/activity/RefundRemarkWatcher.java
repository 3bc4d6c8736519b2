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
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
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
