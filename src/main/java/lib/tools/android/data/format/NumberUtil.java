package lib.tools.android.data.format;

import java.math.BigDecimal;

/**
 * Null-tolerant text-to-number conversions: text that is null, blank or does not parse gives the
 * fallback (0 when none is passed).
 */
public class NumberUtil {

    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    public static int parseInt(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static long toLong(String text) {
        return toLong(text, 0L);
    }

    public static long toLong(String text, long fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static double parseDouble(String text) {
        return parseDouble(text, 0d);
    }

    public static double parseDouble(String text, double fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static float toFloat(String text, float fallback) {
        return (float) parseDouble(text, fallback);
    }

    /** The decimal sum, so adding prices does not collect binary fractions (0.1 + 0.2 is 0.3). */
    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }
}
