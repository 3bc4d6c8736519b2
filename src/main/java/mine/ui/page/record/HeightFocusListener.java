/*
 * Saves the height text as field 5 whenever its EditText loses focus, so each focus loss sends a
 * request even if the text is unchanged.
 */
package mine.ui.page.record;

import android.view.View;

class HeightFocusListener implements View.OnFocusChangeListener {
    final BasicInfoView view;

    HeightFocusListener(BasicInfoView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            view.saveField(5, view.heightEdit.getText().toString());
        }
    }
}
