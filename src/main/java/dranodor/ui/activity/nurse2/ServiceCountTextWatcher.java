/*
 * Keeps the service-count field of EditInfosActivity2 within 0 to activity.maxCount. Each text
 * change is parsed as an int, and text that fails to parse or falls outside that range calls
 * activity.resetCount(). Empty text is ignored, so clearing the field never resets it.
 */
package dranodor.ui.activity.nurse2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ServiceCountTextWatcher implements TextWatcher {

    final EditInfosActivity2 activity;

    ServiceCountTextWatcher(EditInfosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            int remainCount;
            try {
                remainCount = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                // Both "abc" and a number too large for an int end up here and reset.
                activity.resetCount();
                return;
            }
            // With maxCount 5, "5" is kept and "6" resets, because the bound itself is allowed.
            if (remainCount > activity.maxCount) {
                activity.resetCount();
            } else if (remainCount < 0 ){
                activity.resetCount();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
