/*
 * Null- and range-tolerant string helpers: the substring methods return an empty string instead of
 * throwing, and replace returns the source unchanged.
 */
package app.util.text;

import android.util.Log;

public class StringUtils {
    private static final String TAG = "c";

    public static String substringFrom(String source, int start) {
        // Example: substringFrom("abc", 3) passes the check and returns ""; a start of 4 or -1 is
        // rejected before substring runs.
        if (source == null || source.length() < start || start < 0) {
            return "";
        }
        try {
            return source.substring(start);
        } catch (Exception exp) {
            Log.e(TAG, "substring exception: " + exp.getMessage());
            return "";
        }
    }

    public static String substring(String source, int start, int end) {
        // Example: substring("hello", 1, 3) gives "el"; an end of 6, or an end below start,
        // returns "" without calling substring.
        if (source == null || start < 0 || end > source.length() || end < start) {
            return "";
        }
        try {
            return source.substring(start, end);
        } catch (Exception exp) {
            Log.e(TAG, "substring: " + exp.getMessage());
            return "";
        }
    }

    public static String replace(String source, CharSequence key, CharSequence value) {
        if (source == null || key == null || value == null) {
            // Any null argument returns source exactly as given, which may itself be null.
            return source;
        }
        try {
            return source.replace(key, value);
        } catch (Exception exp) {
            Log.e(TAG, "replace: " + exp.getMessage());
        }
        return source;
    }

}
