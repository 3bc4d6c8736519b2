package lib.utils.base.string.text;

import java.util.Calendar;

/**
 * Checks of a mainland resident identity-card number: 18 characters (17 digits of area, birth date
 * yyyyMMdd and sequence, then the check character of the weighted mod-11 sum, 0-9 or X), or the
 * old 15-digit form (birth date yyMMdd of the 1900s, no check character). Gender and age are read
 * from a valid number.
 */
public class IdCardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String id) {
        if (id == null) {
            return false;
        }
        if (id.length() == 15) {
            return id.matches("\\d{15}") && isDate(1900 + num(id, 6, 8), num(id, 8, 10), num(id, 10, 12));
        }
        if (id.length() != 18 || !id.substring(0, 17).matches("\\d{17}")) {
            return false;
        }
        if (!isDate(num(id, 6, 10), num(id, 10, 12), num(id, 12, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK_CHARS[sum % 11];
    }

    /** "男" or "女" from the sequence digit (odd for men), "未知" when the number is not valid. */
    public static String getGender(String id) {
        if (!isValid(id)) {
            return "未知";
        }
        int digit = id.charAt(id.length() == 18 ? 16 : 14) - '0';
        return digit % 2 == 1 ? "男" : "女";
    }

    /** Full years from the birth date to today, 0 when the number is not valid. */
    public static int getAge(String id) {
        if (!isValid(id)) {
            return 0;
        }
        boolean longForm = id.length() == 18;
        int year = longForm ? num(id, 6, 10) : 1900 + num(id, 6, 8);
        int month = longForm ? num(id, 10, 12) : num(id, 8, 10);
        int day = longForm ? num(id, 12, 14) : num(id, 10, 12);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return Math.max(age, 0);
    }

    private static int num(String s, int from, int to) {
        return Integer.parseInt(s.substring(from, to));
    }

    private static boolean isDate(int year, int month, int day) {
        if (month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return day <= c.getActualMaximum(Calendar.DAY_OF_MONTH) && !c.after(Calendar.getInstance());
    }
}
