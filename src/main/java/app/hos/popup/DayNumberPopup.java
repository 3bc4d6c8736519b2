/*
 * Lets the user pick a day count with a NumberPicker and reports it through OnOptionListener.
 * Buttons report confirm or cancel, then dismiss. Any other dismissal is reported as a cancel with
 * the current value. The suppressDismiss flag keeps a button close from reporting twice.
 */
package app.hos.popup;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.popup4.BasePopup;

public class DayNumberPopup extends BasePopup implements NumberPicker.OnValueChangeListener, View.OnClickListener {

    NumberPicker picker;
    TextView cancelView;
    TextView optionView;
    private int currentValue;
    private OnOptionListener listener;
    /**
     * True means a dismissal not caused by a button; a button click clears it so that onDismiss
     * skips its cancel report.
     */
    private boolean suppressDismiss = true;
    public Activity activity;

    public DayNumberPopup(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.hos_popup_option_days_number);
        picker = (NumberPicker) findView(R.id.pic_num_np);
        cancelView = (TextView) findView(R.id.cancel_tv);
        cancelView.setOnClickListener(this);
        optionView = (TextView) findView(R.id.option_tv);
        optionView.setOnClickListener(this);

        picker.setOnValueChangedListener(this);
    }

    /**
     * Sets the range to 1..value with value selected; for 7 the picker shows 1 to 7 starting at 7.
     */
    public void showWithValue(int value) {
        currentValue = value;
        setRangeAndValue(value, 1, value);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) listener.onOptionSelected(false, currentValue);
        if (id == R.id.option_tv) listener.onOptionSelected(true, currentValue);

        suppressDismiss = false;
        // The flag is cleared just before dismiss() so that onDismiss sees the close as
        // button-driven.
        dismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

        if (!suppressDismiss) {
            // Restores the default so that the next dismissal without a button counts as a cancel
            // again.
            suppressDismiss = true;
            return;
        }

        //未点击按钮关闭时视为取消
        listener.onOptionSelected(false, currentValue);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (newVal != oldVal) {
            // Keeps the latest picked value, which both the buttons and the dismissal report.
            this.currentValue = newVal;
        }
    }

    public void setRangeAndValue(int max, int min, int value) {
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
    }

    public void setListener(OnOptionListener listener) {
        this.listener = listener;
    }



    public interface OnOptionListener {
        void onOptionSelected(boolean ok, int opt);
    }
}
