/*
 * Popup for entering a number of service days and choosing a new service start time. Tapping the
 * time row opens a date-time picker bounded one year before and after today; TimeSelectCallback
 * writes its choice into oldTimeView. Confirm checks both fields and passes them to the popup
 * listener in a SexAndAgeHeightEvent under requestCode. Clicks other than the time row and confirm
 * dismiss the popup.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.event.SexAndAgeHeightEvent;

import com.lorleren.pat.R;

import app.popup4.BasePopup;

import app.util.AppHelper;
import app.util.ToastUtil;

import modulebase.ui.time.DatePickerDialog2;

public class ChangeTimePopup extends BasePopup implements View.OnClickListener {

    private Context context;
    private EditText contentEdit;
    /**
     * Public, static and assignable, so changing it changes the code sent by every instance.
     */
    public static int requestCode = 133;
    TextView oldTimeView;
    private ArrayList<String> items = new ArrayList<>();


    public ChangeTimePopup(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_time) {
            String maxTime;
            String minTime;
            // Takes the first four characters of today's text as the year and puts year+1 and
            // year-1 in their place, giving upper and lower bounds at 00:00; replace swaps every
            // occurrence of those four characters.
            String now = AppHelper.getTodayDate();
            String year = now.substring(0, 4);
            String newYear = (Integer.parseInt(year) + 1) + "";
            String oldYear = (Integer.parseInt(year) - 1) + "";
            maxTime = now.replace(year, newYear) + " 00:00";
            minTime = now.replace(year, oldYear) + " 00:00";
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            now = dateFormat.format(new Date());
            DatePickerDialog2 datePicker = new DatePickerDialog2(activity, new TimeSelectCallback(this),
                    minTime, maxTime);
            datePicker.setTimeShown(true);
            datePicker.setLoopEnabled(true);
            datePicker.show(AppHelper.getTodayDate());
        } else if (id == R.id.bt_confirm) {
            // Days are checked before time; a blank field shows a toast and returns with the popup
            // still open.
            String content = contentEdit.getText().toString().trim();
            String time = oldTimeView.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请输入服务天数");
                return;
            }
            if (TextUtils.isEmpty(time)) {
                ToastUtil.showToast("请输入服务开始时间");
                return;
            }
            // The days text goes into name and the time into id; this branch sends the event
            // without dismissing.
            SexAndAgeHeightEvent event = new SexAndAgeHeightEvent();
            event.name = content;
            event.id = time;
            popupListener.onCallback(requestCode, 0, event);
        } else {
            dismiss();
        }
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_change_time);

        findView(R.id.bt_cancel).setOnClickListener(this);
        findView(R.id.bt_confirm).setOnClickListener(this);
        findView(R.id.rl_time).setOnClickListener(this);

        // Holds the chosen time text, set by TimeSelectCallback and read on confirm.
        oldTimeView = (TextView) findView(R.id.tv_old);
        contentEdit = (EditText) findView(R.id.et_content);

    }
}
