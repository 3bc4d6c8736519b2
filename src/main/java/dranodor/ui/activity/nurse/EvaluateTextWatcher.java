/*
 * Keeps the character counter under the evaluation text box up to date, showing the current length
 * out of 200 after each change.
 */
package dranodor.ui.activity.nurse;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class EvaluateTextWatcher implements TextWatcher {
    final NurseServiceEvaluateActivity activity;

    EvaluateTextWatcher(NurseServiceEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is not trimmed, so spaces count toward the length. Five typed characters show
        // 5/200, and an empty box shows 0/200.
        String trim = activity.contentEdit.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            activity.countText.setText("0/200");
        } else {
            activity.countText.setText(trim.length() + "/200");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
