/*
 * Click handler that reports the dialog's calendar as text to its select listener, then closes the
 * dialog.
 */
package modulebase.ui.time;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;

class ConfirmClickListener implements View.OnClickListener {

    final DatePickerDialog2 picker;

    ConfirmClickListener(DatePickerDialog2 picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // Formats to minute precision with 24-hour, zero-padded fields, so 9:07 pm prints as 21:07
        // and seconds are dropped.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(picker.calendar.getTime());
        // onSelectListener must be set before confirming, and it runs before the dismiss.
        picker.onSelectListener.onSelect(date);
        picker.dialog.dismiss();
    }
}
