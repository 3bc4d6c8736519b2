/*
 * Checks the package quantity as the user types into ServicePackagePopup's field. A number from 1
 * to maxCount updates the price; anything else resets the field to 1.
 */
package dranodor.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class NumberTextWatcher implements TextWatcher {
    final ServicePackagePopup popup;
    NumberTextWatcher(ServicePackagePopup popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            int num;
            try {
                num = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                // resetNumber sets the text to 1, which fires this watcher again. Because 1 passes
                // the checks, this stops after one more update.
                popup.resetNumber();
                return;
            }
            if (num > popup.maxCount) {
                popup.resetNumber();
            } else if (num < 1) {
                popup.resetNumber();
            } else {
                popup.updatePrice(num);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
