/*
 * Watches the popup's quantity field and asks for a new total price after each edit that leaves
 * digits.
 */
package com.example.mdrugs.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/** Recomputes the popup's total price while the quantity is typed. */
class ViewDateListener implements TextWatcher {
    final DrugAddPopup popup;

    ViewDateListener(DrugAddPopup popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String number = s.toString().trim();
        // The text is trimmed before the check, so " 3 " counts as valid. An empty field or text
        // such as "-1" returns early and keeps the last price shown.
        if (TextUtils.isEmpty(number) || !TextUtils.isDigitsOnly(number)) {
            return;
        }
        popup.updatePrice();
    }
}
