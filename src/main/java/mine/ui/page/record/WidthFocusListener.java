/*
 * Saves the widthEdit text, which bindRecord fills from record.weight, as field 6 whenever the
 * field loses focus.
 */
package mine.ui.page.record;

import android.view.View;

class WidthFocusListener implements View.OnFocusChangeListener {
    final BasicInfoView view;

    WidthFocusListener(BasicInfoView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            view.saveField(6, view.widthEdit.getText().toString());
        }
    }
}
