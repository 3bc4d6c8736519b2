/*
 * Saves the family detail text as field 13 whenever its EditText loses focus, so each focus loss
 * sends a request even if the text is unchanged.
 */
package mine.ui.page.record;

import android.view.View;

class FamilyDetailFocusListener implements View.OnFocusChangeListener {
    final BasicInfoView view;

    FamilyDetailFocusListener(BasicInfoView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            view.saveField(13, view.familyDetailEdit.getText().toString());
        }
    }
}
