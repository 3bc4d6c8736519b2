package lib.common.base.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates to text in the app's patterns, text back to dates, and second counts as clock text. */
public class DateUtil {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT = "HH:mm";
    /** Month and day alone, for day tabs beside a full date. */
    public static final String monthDayPattern = "MM-dd";

    /** date in DATE_TIME_FORMAT. */
    public static String format(Date date) {
        return format(date, DATE_TIME_FORMAT);
    }

    /** date in pattern; a null date gives "". */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** text read as DATE_TIME_FORMAT or, failing that, DATE_FORMAT; fallback when neither fits. */
    public static Date parse(String text, Date fallback) {
        if (text == null) {
            return fallback;
        }
        for (String pattern : new String[]{DATE_TIME_FORMAT, DATE_FORMAT}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return fallback;
    }

    /** seconds as "mm:ss", or "H:mm:ss" from one hour on; negative counts show as "00:00". */
    public static String formatSeconds(int seconds) {
        int s = Math.max(0, seconds);
        int hours = s / 3600;
        int minutes = s % 3600 / 60;
        int rest = s % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, rest);
    }
}
