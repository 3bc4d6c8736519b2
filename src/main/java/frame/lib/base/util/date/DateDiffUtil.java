package frame.lib.base.util.date;

import java.util.Calendar;
import java.util.Date;

/** Whole calendar days between dates, dates some days from today, and week-day names. */
public class DateDiffUtil {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Calendar days from from to to, whatever the hours: today to tomorrow 00:10 is 1, and a day
     * before from gives a negative count.
     */
    public static int daysBetween(Date from, Date to) {
        Calendar a = startOfDay(from);
        Calendar b = startOfDay(to);
        // Rounded, so a 23- or 25-hour daylight-saving day still counts as one.
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86400000d);
    }

    /** The date days days after now, at the current time of day. */
    public static Date getDateAfter(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /** The week-day character of date ("一" for Monday ... "日" for Sunday), for "周" or "星期". */
    public static String getWeekName(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK_NAMES[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
