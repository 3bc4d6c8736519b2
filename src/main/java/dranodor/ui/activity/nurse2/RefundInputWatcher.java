/*
 * Updates the character counter of RefundActivity2's reason input on each text change, showing the
 * current length out of 200.
 */
package dranodor.ui.activity.nurse2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RefundInputWatcher implements TextWatcher {
    final RefundActivity2 activity;

    RefundInputWatcher(RefundActivity2 refundActivity) {
        this.activity = refundActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String value = this.activity.reasonInput.getText().toString();
        // Empty text gives 0/200; otherwise the length is shown, e.g. 15 characters give 15/200.
        // The 200 is only displayed; this class enforces no limit.
        if (TextUtils.isEmpty(value)) {
            this.activity.countText.setText("0/200");
            return;
        }
        this.activity.countText.setText(value.length() + "/200");
    }
}
