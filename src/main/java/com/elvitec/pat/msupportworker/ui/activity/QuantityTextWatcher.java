/*
 * Turns each edit of the order quantity field into a price request on ConfirmOrderActivity, after
 * checking that the text is a positive whole number.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class QuantityTextWatcher implements TextWatcher {
    final ConfirmOrderActivity activity;

    QuantityTextWatcher(ConfirmOrderActivity activity) {
        this.activity = activity;
    }


    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text, and text that does not parse as an int such as a number too long for one, is
        // ignored and sends no request.
        if (!TextUtils.isEmpty(charSequence)) {
            int quantity;
            try {
                quantity = Integer.parseInt(charSequence.toString());
            } catch (NumberFormatException e) {
                return;
            }
            // A value of 0 or below is replaced with 1; that setText fires this watcher again,
            // which then requests the price for 1.
            if (quantity < 1) {
                activity.numberEdit.setText("1");
                return;
            }
            activity.requestPriceByMonth(charSequence.toString());

        }
    }

    public void afterTextChanged(Editable editable) {
    }
}
