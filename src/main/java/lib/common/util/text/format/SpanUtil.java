package lib.common.util.text.format;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/** Coloured text, money text, masked numbers and the mobile-number check. */
public class SpanUtil {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * texts[i] drawn in colors[i] ("#RRGGBB"), joined in order. The two arrays pair by index; a
     * text without a colour, or with an empty one, stays plain.
     */
    public static Spanned getColorSpanned(String[] colors, String[] texts) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i] == null ? "" : texts[i];
            int start = sb.length();
            sb.append(text);
            if (i < colors.length) {
                color(sb, colors[i], start, sb.length());
            }
        }
        return sb;
    }

    /**
     * HTML text of pairs: labels[i] as it is (it may hold markup such as "<br>"), then values[i]
     * in colors[i]; a value without a colour stays plain.
     */
    public static Spanned getColorSpanned(String[] labels, String[] values, String[] colors) {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < Math.max(labels.length, values.length); i++) {
            if (i < labels.length && labels[i] != null) {
                html.append(labels[i]);
            }
            String value = i < values.length && values[i] != null ? TextUtils.htmlEncode(values[i]) : "";
            if (i < colors.length && !TextUtils.isEmpty(colors[i])) {
                html.append("<font color=\"").append(colors[i]).append("\">").append(value).append("</font>");
            } else {
                html.append(value);
            }
        }
        return Html.fromHtml(html.toString());
    }

    /** text with the characters from start to end, both included, drawn in color. */
    public static Spanned getColorSpan(String color, String text, int start, int end) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        color(sb, color, Math.max(0, start), Math.min(text.length(), end + 1));
        return sb;
    }

    private static void color(SpannableStringBuilder sb, String color, int start, int end) {
        if (TextUtils.isEmpty(color) || start >= end) {
            return;
        }
        sb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** A money amount in yuan as "￥" and two decimals; null or text that does not parse is 0. */
    public static String format(Object amount) {
        BigDecimal value;
        try {
            value = amount == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(amount).trim());
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        return "￥" + value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** text with all but the first keepStart and the last keepEnd characters replaced by '*'. */
    public static String mask(String text, int keepStart, int keepEnd) {
        if (text == null || text.length() <= keepStart + keepEnd) {
            return text == null ? "" : text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(text.length() - keepEnd)).toString();
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhone(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }
}
