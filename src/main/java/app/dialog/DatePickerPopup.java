/*
 * Wraps a platform DatePickerDialog. showToday only builds the dialog set to the current date;
 * show must then be called to display it, and show does nothing until a dialog exists. A picked
 * date reaches the DateSelectedListener through DateSetForwarder.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;

import java.util.Calendar;

public class DatePickerPopup {
	private DatePickerDialog dialog;
	/**
	 * Package-private so DateSetForwarder can read it when the user confirms a date.
	 */
	DateSelectedListener listener;
	
	public DatePickerPopup(Context context) {
	}
	
	public void showToday(Context context) {
		Calendar c = Calendar.getInstance();
		createDialog(context, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	public void show() {
		if (dialog == null) {
			return;
		}
		dialog.show();
	}
	
	private void createDialog(Context context, int year, int monthOfYear, int dayOfMonth) {
		dialog = new DatePickerDialog(context, new DateSetForwarder(this), year, monthOfYear, dayOfMonth);
	}
	
	/**
	 * Call this only after showToday, because dialog is created there. The limit is applied only
	 * on API 11 and above, where DatePicker.setMaxDate exists.
	 */
	@SuppressLint("NewApi")
    public void setMaxDate2(long maxDate) {
		if (Build.VERSION.SDK_INT >= 11) {
			dialog.getDatePicker().setMaxDate(maxDate);
		}
	}
	
	public interface DateSelectedListener {
		void onDateSelected(int year, int month, int date);
	}
	
	public void setListener(DateSelectedListener listener) {
		this.listener = listener;
	}
	
}
