/*
 * Keeps the icon beside FillInBasicInfoActivity's detail field in step with its content. On each
 * text change it reads detailEdit again and trims it. It then shows the edit icon while the field
 * is empty and the checked icon otherwise.
 */
package dranodor.ui.activity.nurse;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.res9.DrawableResources;

class AddressTextWatcher implements TextWatcher {
    final FillInBasicInfoActivity activity;

    AddressTextWatcher(FillInBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the field itself rather than the passed sequence, and trims it, so input of only
        // spaces counts as empty.
        String transport = activity.detailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(transport)) {
            activity.transportIcon.setImageResource(DrawableResources.icon_nurse_edithead);
        } else {
            activity.transportIcon.setImageResource(DrawableResources.icon_nurse_checked);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
