/*
 * Builds a bottom date and time picker in code and keeps one Calendar, the current choice, inside
 * the range from start to end. show parses the opening time, clamps it, fills the year column and
 * starts a chain in which each filled column narrows the next: refreshYears fills months,
 * refreshMonths days, refreshDays hours and refreshTime minutes. Every fill both lists the allowed
 * values and writes the clamped value back into the calendar, so each later step reads an in-range
 * choice. Hours and minutes are skipped while the time is hidden.
 */
package modulebase.ui.time;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog with year, month and day columns (and hour and minute when the time is shown),
 * limited to the range between the start and end time ("yyyy-MM-dd HH:mm"). Confirm hands the
 * chosen "yyyy-MM-dd HH:mm" to the callback.
 */
public class DatePickerDialog2 {

    public interface TimeCallback {
        void onSelect(String time);
    }

    final TimeCallback onSelectListener;
    /**
     * The current choice that every fill reads and writes; it is not reset between shows, so a
     * show whose time cannot be parsed starts from the previous choice.
     */
    final Calendar calendar = Calendar.getInstance();
    final Dialog dialog;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final DatePickerView yearView;
    private final DatePickerView monthView;
    private final DatePickerView dayView;
    private final DatePickerView hourView;
    private final DatePickerView minuteView;
    private boolean timeShown = true;

    public DatePickerDialog2(Activity activity, TimeCallback callback, String startTime, String endTime) {
        onSelectListener = callback;
        parse(startTime, start);
        parse(endTime, end);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = barText(activity, "取消");
        TextView confirm = barText(activity, "确定");
        View space = new View(activity);
        bar.addView(cancel);
        // The zero-width spacer with weight 1 takes the leftover width, pushing cancel to the left
        // edge and confirm to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        cancel.setOnClickListener(new CancelClickListener(this));
        confirm.setOnClickListener(new ConfirmClickListener(this));
        root.addView(bar);
        LinearLayout columns = new LinearLayout(activity);
        yearView = column(activity, columns, new YearSelectListener(this));
        monthView = column(activity, columns, new MonthSelectListener(this));
        dayView = column(activity, columns, new DaySelectListener(this));
        hourView = column(activity, columns, new HourSelectListener(this));
        minuteView = column(activity, columns, new MinuteSelectListener(this));
        // Column height is 200 dp converted to pixels, e.g. 600 px at density 3.
        int height = (int) (200 * activity.getResources().getDisplayMetrics().density);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barText(Activity activity, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(40, 30, 40, 30);
        return view;
    }

    private static DatePickerView column(Activity activity, LinearLayout columns,
                                         DatePickerView.OnSelectListener listener) {
        DatePickerView view = new DatePickerView(activity, null);
        view.setOnSelectListener(listener);
        // Zero width with weight 1 splits the row evenly between the visible columns.
        columns.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    private static void parse(String time, Calendar into) {
        // Anything longer than 10 characters takes the date-and-time pattern, so a 16-character
        // text keeps its hour and minute while a bare day parses at midnight; null picks the short
        // pattern and then throws inside parse.
        String pattern = time != null && time.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        try {
            into.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
        } catch (ParseException | NullPointerException e) {
            // an unreadable time leaves the calendar at now
        }
    }

    public void setTimeShown(boolean shown) {
        timeShown = shown;
        // GONE rather than INVISIBLE, so the three date columns widen into the freed space.
        hourView.setVisibility(shown ? View.VISIBLE : View.GONE);
        minuteView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setLoopEnabled(boolean loop) {
        yearView.setIsLoop(loop);
        monthView.setIsLoop(loop);
        dayView.setIsLoop(loop);
        hourView.setIsLoop(loop);
        minuteView.setIsLoop(loop);
    }

    /**
     * Opens at the given time ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm"), kept inside the range.
     */
    public void show(String time) {
        parse(time, calendar);
        // The fills below clamp each field on its own, so a full time outside the range is first
        // moved to the nearest end as a whole.
        if (calendar.before(start)) {
            calendar.setTime(start.getTime());
        }
        if (calendar.after(end)) {
            calendar.setTime(end.getTime());
        }
        // Years run from the start year to the end year; this fill must come before refreshYears,
        // which compares the calendar's year with the range ends.
        fill(yearView, start.get(Calendar.YEAR), end.get(Calendar.YEAR), Calendar.YEAR, 0);
        refreshYears();
        dialog.show();
    }

    /**
     * After a year change: the months that the range allows in that year.
     */
    void refreshYears() {
        boolean first = same(Calendar.YEAR, start);
        boolean last = same(Calendar.YEAR, end);
        // Calendar months count from 0, hence the +1 and offset 1: with the range starting in
        // March (MONTH 2), the start year shows 03 to 12.
        fill(monthView, first ? start.get(Calendar.MONTH) + 1 : 1,
                last ? end.get(Calendar.MONTH) + 1 : 12, Calendar.MONTH, 1);
        refreshMonths();
    }

    /**
     * After a month change: the days of that month inside the range.
     */
    void refreshMonths() {
        boolean first = same(Calendar.YEAR, start) && same(Calendar.MONTH, start);
        boolean last = same(Calendar.YEAR, end) && same(Calendar.MONTH, end);
        // The month's length comes from the calendar, whose month the month fill has just set,
        // e.g. 29 in a leap February.
        fill(dayView, first ? start.get(Calendar.DAY_OF_MONTH) : 1,
                last ? end.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                Calendar.DAY_OF_MONTH, 0);
        refreshDays();
    }

    /**
     * After a day change: the hours of that day inside the range.
     */
    void refreshDays() {
        // With the time hidden, hour and minute keep whatever the parsed and clamped time gave
        // them.
        if (!timeShown) {
            return;
        }
        boolean first = sameDay(start);
        boolean last = sameDay(end);
        fill(hourView, first ? start.get(Calendar.HOUR_OF_DAY) : 0,
                last ? end.get(Calendar.HOUR_OF_DAY) : 23, Calendar.HOUR_OF_DAY, 0);
        refreshTime();
    }

    /**
     * After an hour change: the minutes of that hour inside the range.
     */
    void refreshTime() {
        if (!timeShown) {
            return;
        }
        boolean first = sameDay(start) && same(Calendar.HOUR_OF_DAY, start);
        boolean last = sameDay(end) && same(Calendar.HOUR_OF_DAY, end);
        fill(minuteView, first ? start.get(Calendar.MINUTE) : 0,
                last ? end.get(Calendar.MINUTE) : 59, Calendar.MINUTE, 0);
    }

    private boolean same(int field, Calendar other) {
        return calendar.get(field) == other.get(field);
    }

    private boolean sameDay(Calendar other) {
        return same(Calendar.YEAR, other) && same(Calendar.MONTH, other) && same(Calendar.DAY_OF_MONTH, other);
    }

    /**
     * Shows the values from min to max in the column and keeps the calendar's value inside them;
     * offset turns the calendar value into the shown one (months are shown from 1).
     */
    private void fill(DatePickerView view, int min, int max, int field, int offset) {
        List<String> items = new ArrayList<>();
        // Years are written as they are and the rest are padded to two digits, so 5 becomes 05.
        for (int i = min; i <= max; i++) {
            items.add(field == Calendar.YEAR ? String.valueOf(i) : String.format(Locale.CHINA, "%02d", i));
        }
        // Clamps the calendar's value into the new range, e.g. day 31 with days 1 to 30 allowed
        // becomes 30.
        int value = calendar.get(field) + offset;
        if (value < min) {
            value = min;
        }
        if (value > max) {
            value = max;
        }
        // Setting year or month while the day is late would roll over, e.g. day 31 set into a
        // 30-day month becomes the 1st of the next month; parking on day 1 avoids that, and the
        // day is then restored, capped at the new month's length.
        boolean keepDay = field == Calendar.YEAR || field == Calendar.MONTH;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (keepDay) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.set(field, value - offset);
        if (keepDay) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        view.setData(items);
        // The selection is an index into the list, not the value: months 3 to 12 with value 5
        // select index 2.
        view.setSelected(value - min);
    }
}
