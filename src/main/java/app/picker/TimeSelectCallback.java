/*
 * Date-picker callback that writes the chosen time text into ChangeTimePopup's oldTimeView, where
 * confirm later reads and checks it.
 */
package app.picker;

import modulebase.ui.time.DatePickerDialog2;

class TimeSelectCallback implements DatePickerDialog2.TimeCallback {
    final ChangeTimePopup popup;

    TimeSelectCallback(ChangeTimePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSelect(String time) {
        popup.oldTimeView.setText(time);
    }
}
