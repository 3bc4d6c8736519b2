/*
 * Static helpers for an Android client: formatting millisecond timestamps as date text, checking
 * 15- and 18-digit identity numbers and deriving an age from them, masking names, phone numbers
 * and identity numbers, showing and hiding the soft keyboard, building date pickers, styling
 * TextView text, scaling bitmaps and converting them to and from Base64, and building a request
 * signature. The identity-number path runs from getAgeFromIdCard through upgradeIdCard and
 * isValidIdCard15 for old numbers, then through isValidIdCard18, computeWeightedSumChecked and
 * getCheckCode. That path reads the shared static tables regionNames and weightsFactor, which the
 * static blocks fill once at class load. A map from parseJsonToMap carries no sign entry, so it
 * can be passed to buildSignature without the sign going into its own input.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.tools.android.data.format.NumberUtil;
import com.lorleren.pat.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.time.DatePickerDialog2;

@SuppressWarnings("ALL")
public class AppHelper {
    /**
     * Keyed by the two-digit area prefix of an identity number; isValidIdCard15 rejects a number
     * whose prefix has no entry here or maps to empty text.
     */
    public static Map<String, String> regionNames = new HashMap<>();//区域码及所对应的地域名称
    public static Map<String, Integer> codeIndexes = new HashMap<>();
    public static Map<String, Integer> levelValues = new HashMap<>();
    /**
     * The same 35 two-digit prefixes that the first static block puts into regionNames and
     * regionNameMap.
     */
    public static final String[] validAreaCodes = {
            "11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41",
            "42", "43", "44", "45", "46", "50", "51", "52",
            "53", "54", "61", "62", "63", "64", "65", "71",
            "81", "82", "91"
    };
    /**
     * Per-position multipliers for the weighted sum; both sum methods return 0 unless the digit
     * array has exactly this many entries.
     */
    public static final int[] weightsFactor = {};
    public static final String[] checkCodes = {"1", "0", "", "9", "8", "7", "6", "5", "4", "3", "2"}; // 最后一位身份证校验码


    // 存储行政区划码
    public static Map<String, String> regionNameMap = new HashMap<>();

    private static final String[] urlPrefixes = {"http:", "https:", "file:"};

    static {
        // 身份证号前两位地区码
        regionNames.put("11", "");
        regionNames.put("12", "");
        regionNames.put("13", "");
        regionNames.put("14", "");
        regionNames.put("15", "");
        regionNames.put("21", "");
        regionNames.put("22", "");
        regionNames.put("23", "");
        regionNames.put("31", "");
        regionNames.put("32", "");
        regionNames.put("33", "");
        regionNames.put("34", "");
        regionNames.put("35", "");
        regionNames.put("36", "");
        regionNames.put("37", "");
        regionNames.put("41", "");
        regionNames.put("42", "");
        regionNames.put("43", "");
        regionNames.put("44", "");
        regionNames.put("45", "");
        regionNames.put("46", "");
        regionNames.put("50", "");
        regionNames.put("51", "");
        regionNames.put("52", "");
        regionNames.put("53", "");
        regionNames.put("54", "");
        regionNames.put("61", "");
        regionNames.put("62", "");
        regionNames.put("63", "");
        regionNames.put("64", "");
        regionNames.put("65", "");
        regionNames.put("71", "");
        regionNames.put("81", "");
        regionNames.put("82", "");
        regionNames.put("91", "");

        regionNameMap.put("11", "");
        regionNameMap.put("12", "");
        regionNameMap.put("13", "");
        regionNameMap.put("14", "");
        regionNameMap.put("15", "");
        regionNameMap.put("21", "");
        regionNameMap.put("22", "");
        regionNameMap.put("23", "");
        regionNameMap.put("31", "");
        regionNameMap.put("32", "");
        regionNameMap.put("33", "");
        regionNameMap.put("34", "");
        regionNameMap.put("35", "");
        regionNameMap.put("36", "");
        regionNameMap.put("37", "");
        regionNameMap.put("41", "");
        regionNameMap.put("42", "");
        regionNameMap.put("43", "");
        regionNameMap.put("44", "");
        regionNameMap.put("45", "");
        regionNameMap.put("46", "");
        regionNameMap.put("50", "");
        regionNameMap.put("51", "");
        regionNameMap.put("52", "");
        regionNameMap.put("53", "");
        regionNameMap.put("54", "");
        regionNameMap.put("61", "");
        regionNameMap.put("62", "");
        regionNameMap.put("63", "");
        regionNameMap.put("64", "");
        regionNameMap.put("65", "");
        regionNameMap.put("71", "");
        regionNameMap.put("81", "");
        regionNameMap.put("82", "");
        regionNameMap.put("91", "");

    }

    static {
        // HashMap.put replaces the value for an existing key, so repeated keys leave only the last
        // value put for them.
        codeIndexes.put("", 10);
        codeIndexes.put("", 11);
        codeIndexes.put("", 12);
        codeIndexes.put("", 13);
        codeIndexes.put("", 14);
        codeIndexes.put("", 15);
        codeIndexes.put("", 16);
        codeIndexes.put("", 17);
        codeIndexes.put("", 18);
        codeIndexes.put("", 19);
        codeIndexes.put("", 20);
        codeIndexes.put("", 21);
        codeIndexes.put("", 22);
        codeIndexes.put("", 23);
        codeIndexes.put("", 24);
        codeIndexes.put("", 25);
        codeIndexes.put("", 26);
        codeIndexes.put("", 27);
        codeIndexes.put("", 28);
        codeIndexes.put("", 29);
        codeIndexes.put("", 30);
        codeIndexes.put("", 31);
        codeIndexes.put("", 32);
        codeIndexes.put("", 33);
        codeIndexes.put("", 34);
        codeIndexes.put("", 35);

        levelValues.put("", 1);
        levelValues.put("", 2);
        levelValues.put("", 3);
        levelValues.put("", 18);
        levelValues.put("", 21);
        levelValues.put("", 26);
        levelValues.put("", 24);
        levelValues.put("", 23);
        levelValues.put("", 15);
        levelValues.put("", 14);
    }


    /**
     * Turns a millisecond count held as text into a string in the given pattern, using "yyyy-MM-dd
     * HH:mm:ss" when no pattern is passed. Null, empty or the literal text "null" give an empty
     * string; other text that is not a whole number makes Long.parseLong throw a
     * NumberFormatException, which is not caught here.
     */
    public static String formatTimestamp(String timestamp, String pattern) {
        // 检查时间戳是否有效
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }

        // 使用默认模式
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss"; // 设置默认模式
        }

        // 将特定日期时间字符串转换为Long类型
        Long Time = Long.parseLong(timestamp);

        // 使用SimpleDateFormat将时间戳转换成yyyy-MM-dd HH:mm:ss格式字符串
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String hms = null;
        try {
            // Formats, parses the result back and formats again with the same pattern; if the
            // parse fails, the exception is printed and null is returned instead of text.
            hms = sdf.format(sdf.parse(sdf.format(Time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hms;

    }

    /**
     * Uses find, so the pattern only has to match somewhere inside name, not the whole string; a
     * null name throws from regex.matcher.
     */
    public static boolean matchesPattern(String name) {
        String pattern = "";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(name);
        return matcher.find();
    }

    /**
     * Converts each character to its digit value. The try wraps the whole loop, so the first
     * non-digit stops the conversion and leaves that slot and all later ones at 0: "12a4" gives
     * [1, 2, 0, 0].
     */
    public static int[] parseDigits(char[] cs) {
        int[] digits = new int[cs.length];
        try {
            for (int i = 0; i < cs.length; i++) {
                digits[i] = Integer.parseInt(String.valueOf(cs[i]));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return digits;
    }

    public static int getDimensionPx(int id) {
        // Reads from the application-wide context, so AppApplication.appContext must be set before
        // this is called.
        return AppApplication.appContext.getResources().getDimensionPixelSize(id);
    }

    /**
     * The text must be a millisecond count; it is shown as "yyyy-MM-dd" in the device's default
     * time zone, and empty or unparsable input gives an empty string.
     */
    public static String formatDate(String dateString) {
        if (TextUtils.isEmpty(dateString))
            return "";

        try {
            long lDate = Long.parseLong(dateString);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            return formatter.format(new Date(lDate));
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Same as formatDate but keeps hours and minutes, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String formatDateTime(String dateString) {
        if (TextUtils.isEmpty(dateString))
            return "";

        try {
            long lDate = Long.parseLong(dateString);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            return formatter.format(new Date(lDate));
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Same as formatDate but down to seconds; empty input and any failure give an empty string.
     */
    public static String formatDateTimeSeconds(String dateString) {
        if (TextUtils.isEmpty(dateString))
            return "";

        try {
            long lDate = Long.parseLong(dateString);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            return formatter.format(new Date(lDate));
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Returns 0 for empty or invalid numbers, otherwise the age in whole years as of the current
     * day.
     */
    public static int getAgeFromIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return 0;
        }

        if (idCard.length() == 15) {
            // A 15-digit number that fails isValidIdCard15 comes back as an empty string, which
            // isValidIdCard18 then rejects, so the method returns 0.
            idCard = upgradeIdCard(idCard);
        }

        if (!isValidIdCard18(idCard)) {
            return 0;
        }

        // Characters 6 to 9 of an 18-digit number hold the four-digit birth year, 10 and 11 the
        // month, 12 and 13 the day.
        String birthDate = idCard.substring(6, 10);

        Calendar cal = Calendar.getInstance();

        // Calendar.MONTH counts from 0, hence the + 1 on the next line to match the one-based
        // birth month.
        int age = cal.get(Calendar.YEAR) - Integer.valueOf(birthDate).intValue();
        int mouth = cal.get(Calendar.MONTH) + 1;
        String birthmouth = idCard.substring(10, 12);
        int birth = Integer.parseInt(birthmouth);
        // One year is taken off when the birthday has not yet come this year: with a year
        // difference of 24, birth month 5 day 20 and today month 5 day 10, the day comparison
        // gives 24 - 1 = 23.
        if (birth < mouth) {
            return age;
        } else if (birth > mouth) {
            return age - 1;
        } else {
            int day = cal.get(Calendar.DATE);
            String birthDay = idCard.substring(12, 14);
            int birthDayInt = Integer.parseInt(birthDay);
            if (birthDayInt <= day) {
                return age;
            } else {
                return age - 1;
            }
        }
    }

    /**
     * Only 18-character values are masked; other lengths come back unchanged.
     */
    public static String maskIdCard(String idNo) {
        if (TextUtils.isEmpty(idNo))
            return "";
        if (idNo.length() != 18)
            return idNo;

        // Keeps the first 6 and last 4 characters and puts 8 asterisks over the 8 in between, so
        // the length stays 18.
        return idNo.substring(0, 6) + "********" + idNo.substring(14);
    }

    /**
     * One character becomes "*", two characters keep only the second one after an asterisk, and
     * longer names keep the first and last characters with one asterisk for each character
     * between: a four-character name gives first + "**" + last.
     */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name))
            return "";
        String newName = "";
        if (name.length() == 1) {
            newName = "*";
        } else if (name.length() == 2) {
            newName = "*" + name.substring(1, 2);
        } else {
            String fistName = name.substring(0, 1);
            String endName = name.substring(name.length() - 1);
            String mask = "";
            for (int i = 0; i < name.length() - 2; i++) {
                mask = mask + "*";
            }
            newName = fistName + mask + endName;
        }

        return newName;
    }


    /**
     * Only 11-character values are masked; other lengths come back as passed.
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone))
            return "";

        String newPhone = phone;
        if (phone.length() == 11) {
            String fistFour = phone.substring(0, 3);
            String endFour = phone.substring(phone.length() - 4);
            String mask = "";
            // The loop runs 11 - 7 = 4 times, so the result is the first 3 characters, four
            // asterisks and the last 4 characters, 11 in all.
            for (int i = 0; i < phone.length() - 7; i++) {
                mask = mask + "*";
            }
            newPhone = fistFour + mask + endFour;
        }

        return newPhone;
    }

    /**
     * Null and empty give false; otherwise true only when every character is an ASCII digit 0-9.
     */
    public static boolean isDigitsOnly(String str) {
        if (str == null || "".equals(str))
            return false;
        return str.matches("^[0-9]*$");
    }

    /**
     * Turns a JSON object into a string-to-string map. Empty input gives an empty map, and
     * top-level JSON that is not an object fails the cast and throws.
     */
    public static Map<String, String> parseJsonToMap(String jsonStr) {
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(jsonStr)) {
            // OrderedField keeps the parsed key order, but the entries are copied into a HashMap,
            // so the returned map does not keep that order.
            Map<String, Object> contentMap = (Map<String, Object>) JSON.parse(jsonStr,
                    Feature.OrderedField, Feature.IgnoreNotMatch);

            Iterator iter = contentMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = entry.getKey().toString();

                // Any key equal to "sign" ignoring case is left out of the result.
                if ("sign".equals(key.toLowerCase()))
                    continue;

                // Null values become empty strings; any other value, nested objects included, is
                // stored as its toString text.
                String value = entry.getValue() != null ? entry.getValue().toString() : "";
                map.put(key, value);
            }
        }

        return map;
    }

    /**
     * 验证身份证号是否符合规则
     *
     * @param text 身份证号
     * @return boolean
     * <p>
     * 是否合法
     */
    public static boolean isValidIdCard(String text) {
        // Null text throws on length(). The number passes only when it has 18 characters, the
        // first 17 are ASCII digits, and the last character equals the computed check code
        // ignoring case; an empty computed code always fails.
        if (text.length() == 18) {
            String base = text.substring(0, 17);
            String checkCode = text.substring(17, 18);
            if (isDigitsOnly(base)) {
                char[] cs = base.toCharArray();
                if (cs != null) {
                    int[] chars = parseDigits(cs);
                    int weightedSum = computeWeightedSum(chars);
                    String verifyCode = getCheckCode(weightedSum);
                    if (verifyCode.length() > 0 && verifyCode.equalsIgnoreCase(checkCode)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Adds up digits[i] * weightsFactor[i] for each position; the inner loop only contributes when
     * i equals j. With digits [1, 2] and weights [7, 9] the sum would be 7 + 18 = 25.
     */
    public static int computeWeightedSum(int[] digits) {
        int ret = 0;
        // Arrays of different length give 0 rather than a partial sum.
        if (weightsFactor.length == digits.length) {
            for (int i = 0; i < digits.length; i++) {
                for (int j = 0; j < weightsFactor.length; j++) {
                    if (i == j)
                        ret += digits[i] * weightsFactor[j];
                }
            }
        }

        return ret;
    }

    /**
     * Maps the remainder of weightedSum divided by 11, which is 0 to 10 for a sum of zero or more,
     * to a check-code string.
     */
    public static String getCheckCode(int weightedSum) {
        String checkCode = "";
        switch (weightedSum % 11) {
            case 0:
                checkCode = "";
                break;
            case 1:
                checkCode = "";
                break;
            case 2:
                checkCode = "";
                break;
            case 3:
                checkCode = "";
                break;
            case 4:
                checkCode = "";
                break;
            case 5:
                checkCode = "";
                break;
            case 6:
                checkCode = "";
                break;
            case 7:
                checkCode = "";
                break;
            case 8:
                checkCode = "";
                break;
            case 9:
                checkCode = "";
                break;
            case 10:
                checkCode = "";
                break;
            // A negative sum gives a negative remainder in Java, which lands here and returns the
            // initial value.
            default:
                break;
        }

        return checkCode;
    }

    // 位数校验,是否属于本国，生日是否有效及是否属有效区域
    private static boolean isValidIdCard15(String text) {
        // Accepts only 15 digits whose area prefix is in regionNames and whose birth date passes
        // isValidBirthDate; all other input returns false.
        if (!TextUtils.isEmpty(text) && text.length() == 15) {
            if (!isNumeric(text)) {
                return false;
            }

            String areaCode = text.substring(0, 2); // 地区码
            String tempRegionName = regionNames.get(areaCode);
            if (TextUtils.isEmpty(tempRegionName)) {
                return false;
            }

            // Characters 6 to 11 hold the birth date as two-digit year, month and day.
            String birth = text.substring(6, 12); // 出生日期
            int year = 0;
            int month = 0;
            int day = 0;
            Date dateTemp = null;
            try {
                String tempYear = birth.substring(0, 2);
                // Parsing with "yy" makes SimpleDateFormat place the two-digit year within 80
                // years before and 20 years after the current date, which turns it into a full
                // year for the checks below.
                SimpleDateFormat sdf = new SimpleDateFormat("yy");
                dateTemp = sdf.parse(tempYear);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (dateTemp == null) {
                return false;
            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(dateTemp);
            year = cal.get(Calendar.YEAR);
            month = NumberUtil.parseInt(birth.substring(2, 4));
            day = NumberUtil.parseInt(birth.substring(4, 6));

            // A month of 0 passes this test but is then rejected by isValidBirthDate, which
            // accepts only 1 to 12.
            if (month <= 12 && month >= 0) {
                return isValidBirthDate(year, month, day);
            }
        }

        return false;
    }

    // 位数及末位校验码校验
    private static boolean isValidIdCard18(String text) {
        // Checks length and the digits of the first 17 characters, then compares the last
        // character, ignoring case, with the check code computed from those 17 digits.
        if (!TextUtils.isEmpty(text) && text.length() == 18) {
            String base = text.substring(0, 17);
            if (!isNumeric(base)) {
                return false;
            }

            int[] chars = new int[base.length()];
            for (int i = 0; i < base.length(); i++) {
                // Each character is a digit already, since isNumeric passed above, so the fallback
                // of 0 does not come into play here.
                chars[i] = NumberUtil.parseInt(String.valueOf(base.charAt(i)), 0);
            }
            int weightedSum = computeWeightedSumChecked(chars);
            String verifyCode = getCheckCode(weightedSum);
            String checkCode = text.substring(17, 18);

            if (TextUtils.isEmpty(checkCode))
                return false;

            return verifyCode.equalsIgnoreCase(checkCode);
        }

        return false;
    }

    /**
     * Same ASCII-digit test as isDigitsOnly, kept private for the identity-number checks.
     */
    private static boolean isNumeric(String text) {
        if (TextUtils.isEmpty(text))
            return false;

        return text.matches("^[0-9]*$");
    }

    // 判断生日是否是有效的
    private static boolean isValidBirthDate(int year, int month, int day) {
        // Years from 1930 up to, but not including, the current year are accepted; months with 30
        // days and February are capped below, every other month allows 31.
        int maxDays = 31;
        Calendar cal = Calendar.getInstance();
        int maxYear = cal.get(Calendar.YEAR);

        if (year < 1930 || year >= maxYear) {
            return false;
        }

        if (month < 1 || month > 12) {
            return false;
        }

        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                maxDays = 30;
                break;
            case 2:
                // Leap years are divisible by 4 but not by 100, or divisible by 400: 2000 is a
                // leap year, 1900 is not, and 1900 is already out of range.
                boolean isLeapYear = ((year % 4) == 0 && ((year % 100) != 0)) || (year % 400) == 0;
                if (isLeapYear && year > 1930 && year < maxYear) {
                    maxDays = 29;
                } else {
                    maxDays = 28;
                }
                break;
            default:
                break;
        }

        // Day 0 or negative days are rejected as well as days past the month's maximum.
        return (day >= 1 && day <= maxDays);
    }


    /***
     * 将15位的身份证升级为18位
     */
    private static String upgradeIdCard(String idCard15) {
        // Invalid 15-digit numbers give an empty string, which the caller then rejects.
        if (!isValidIdCard15(idCard15)) {
            return "";
        }
        // Takes the six birth-date digits, and the Calendar below reads the parsed date's year as
        // four digits.
        String YY = idCard15.substring(6, 12);
        Date parse = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("");
            parse = sdf.parse(YY);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar CY = Calendar.getInstance();
        CY.setTime(parse);
        //将15位身份证中的YY改为cy；
        String cy = String.valueOf(CY.get(Calendar.YEAR));

        // First 6 characters, the four-digit year, then everything from index 8 on, which drops
        // the old two-digit year: 6 + 4 + 7 = 17 characters, to which one check code is appended.
        String id17 = idCard15.substring(0, 6) + cy + idCard15.substring(8);
        int[] weight = new int[id17.length()];

        for (int i = 0; i < id17.length(); i++) {
            String temp = String.valueOf(id17.charAt(i));
            weight[i] = NumberUtil.parseInt(temp);
        }
        String checkCode = getCheckCode(computeWeightedSumChecked(weight));
        String id18 = id17 + checkCode;

        return id18;
    }

    /**
     * Same weighted sum as computeWeightedSum, used by the private identity-number checks; it
     * returns 0 when the lengths differ.
     */
    private static int computeWeightedSumChecked(int[] digits) {
        int ret = 0;
        if (weightsFactor.length == digits.length) {
            for (int i = 0; i < digits.length; i++) {
                for (int j = 0; j < weightsFactor.length; j++) {
                    if (i == j)
                        ret += digits[i] * weightsFactor[j];
                }
            }
        }

        return ret;
    }

    /**
     * Current device time as "yyyy-MM-dd HH:mm:ss" in the default time zone.
     */
    public static String getCurrentTime() {
        long time = System.currentTimeMillis();

        SimpleDateFormat result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return result.format(new Date(time));
    }

    public static String getTodayDate() {
        long time = System.currentTimeMillis();

        SimpleDateFormat result = new SimpleDateFormat("yyyy-MM-dd ");
        // The pattern ends with a space, which trim removes, so the result is the 10-character
        // "yyyy-MM-dd" whose first four characters are the year that createBirthdayPicker cuts
        // out.
        return result.format(new Date(time)).trim();
    }

    /**
     * 计算当前日期与给定日期的天数差。
     *
     * @param targetDate 目标日期
     * @return 当前日期与目标日期的天数差。正数表示目标日期在未来，负数表示目标日期在过去。
     */
    public static int getDayDifference(Date targetDate) {
        // 获取当前时区的原始偏移量（毫秒）
        int offset = Calendar.getInstance().getTimeZone().getRawOffset();

        // 获取当前日期的时间戳（毫秒）并计算当天的天数（不考虑时分秒）
        long todayDays = (System.currentTimeMillis() + offset) / (1000 * 60 * 60 * 24);

        // 获取目标日期的时间戳（毫秒）并计算该日期的天数（不考虑时分秒）
        long targetDays = (targetDate.getTime() + offset) / (1000 * 60 * 60 * 24);

        // 返回两个日期的天数差
        return (int) (targetDays - todayDays);
    }


    /**
     * 判断时间戳与给定时间之差是否超过30分钟
     */
    public static boolean isSessionExpired(String sessionExpiryTime, long currentTime) {
        // 转换日期时间字符串为时间戳
        long expiryTime = Long.parseLong(sessionExpiryTime);

        // 计算时间差（毫秒）
        long timeDifference = expiryTime - currentTime;
        // The result compares expiryTime - currentTime, both in milliseconds, with 1,800,000 ms
        // (30 minutes): true only when expiry is more than 30 minutes after currentTime, so a gap
        // of exactly 1,800,000 gives false. A sessionExpiryTime that is not a whole number makes
        // Long.parseLong throw.
        Logger.logWithTag("", "" + timeDifference);
        Logger.logWithTag("", "" + expiryTime);
        Logger.logWithTag("date2 ", "" + currentTime);

        // 判断时间差是否大于30分钟（毫秒）
        return timeDifference > 1800000;
    }


    /**
     * 隐藏软件盘
     *
     * @param activity UI
     */
    public static void hideKeyboard(Activity activity) {
        // Hides the keyboard through the window token of the view that has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        // When nothing has focus, a new View that is not attached to any window stands in, so the
        // call below still has a view to take a token from.
        if (v == null) {
            v = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void hideKeyboardFromWindow(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window's decor has not been created, and then
        // nothing is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏软件盘
     *
     * @param context  上下文
     * @param editText 输入框
     */
    public static void hideKeyboardFromView(Context context, EditText editText) {
        // Uses the token of the given EditText's window, so the field must be attached to a window
        // for the call to have a target.
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText, Activity activity) {
        // Focus has to be on the field before showSoftInput, since the input method shows itself
        // for the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // A toggle on top of the forced show; it acts on whatever state the keyboard is in after
        // the line above.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void startRotateAnimation(View view) {
        // Loads the rotation from resources through the application context, then replaces its
        // interpolator with a linear one so the turn runs at a constant speed.
        Animation animation = AnimationUtils.loadAnimation(AppApplication.appContext, R.anim.anim_rotate_long);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    public static DatePickerDialog2 createBirthdayPicker(Activity activity, TextView txtDay) {
        final DatePickerDialog2 dialog;
        // The picker's range runs from 120 years before today at 00:00 up to the current minute.
        String endDay = AppHelper.getTodayDate();
        String startYear = "";
        if (TextUtils.isEmpty(startYear)) {
            String currentYear = endDay.substring(0, 4);
            // Swaps the four-digit year in today's date for one 120 years earlier, e.g. year 2024
            // becomes 1904, and adds " 00:00" so the start matches the end's "yyyy-MM-dd HH:mm"
            // layout.
            startYear = endDay.replace(currentYear, String.valueOf(Integer.parseInt(currentYear) - 120)) + " 00:00";
        } else {
            startYear = startYear + " 00:00";
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = format.format(new Date());

        // The binder is built from txtDay and handed to the dialog together with the start and end
        // text.
        DateTextBinder binder = new DateTextBinder(txtDay);
        dialog = new DatePickerDialog2(activity, binder, startYear, now);
        dialog.setTimeShown(false);
        dialog.setLoopEnabled(true);

        return dialog;
    }

    public static DatePickerDialog2 createDatePicker(Activity activity, TextView txtDay) {
        final DatePickerDialog2 dialog;
        // Same range and dialog setup as createBirthdayPicker, with the start and end values also
        // written to the log.
        String endDay = AppHelper.getTodayDate();
        String startYear = "";
        if (TextUtils.isEmpty(startYear)) {
            String currentYear = endDay.substring(0, 4);
            startYear = endDay.replace(currentYear, String.valueOf(Integer.parseInt(currentYear) - 120)) + " 00:00";
        } else {
            startYear = startYear + " 00:00";
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = format.format(new Date());
        Log.e("startYear ", startYear);
        Log.e("now ", now.toString());


        DateTextBinder binder = new DateTextBinder(txtDay);
        dialog = new DatePickerDialog2(activity, binder, startYear, now);
        dialog.setTimeShown(false);
        dialog.setLoopEnabled(true);

        return dialog;
    }


    /**
     * 图片的缩放方法
     *
     * @param bitmap    ：源图片资源
     * @param newWidth  ：缩放后宽度
     * @param newHeight ：缩放后高度
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        // Scales each axis on its own, so the aspect ratio changes when the two target sizes
        // differ in proportion: 200×100 to 100×100 gives factors 0.5 and 1.0.
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        matrix.postScale(scaleWidht, scaleHeight);
        // The whole source area is drawn through the matrix, so the new bitmap has about the
        // target size; true turns on filtering while scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width,
                (int) height, matrix, true);
    }

    public static void setTextIfValid(String str, TextView textView) {
        // Empty input clears the view and returns, so nothing is added around it.
        if (TextUtils.isEmpty(str) || TextUtils.equals("", str) || TextUtils.equals("", str))
        {
            textView.setText("");
            return; //直接返回，不进行后续的文本添加操作
        }
        // Values starting with "0" or "1" get one fixed text around them, all other values the
        // other branch's text.
        if (str.startsWith("0") || str.startsWith("1")) {
            textView.setText("" + str + "");
        } else {
            textView.setText("" + str + "");
        }
    }

    public static void setHighlightedText(String value, TextView textView) {
        // Empty values clear the view; otherwise the text before the value, the value and the text
        // after it are joined, and only the part after the value is styled.
        if (TextUtils.isEmpty(value) || TextUtils.equals("", value) || TextUtils.equals("", value)) {
            textView.setText("");
            return;
        }

        // 查看value是否以0或1开头
        if (value.startsWith("0") || value.startsWith("1")) {
            String fullText = "" + value + "";

            SpannableString spannableString = new SpannableString(fullText); // 创建SpannableString对象

            // start is the length of the leading text plus the value, and end is the full length,
            // so the span covers only the trailing text.
            int start = ("" + value).length();
            int end = spannableString.length(); // 结束位置为整个字符串的长度
            // The trailing text is colored #1a9b89 and set to 18 dp, since AbsoluteSizeSpan's true
            // flag reads the size in dp.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1a9b89")), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the
            // span.
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString); // 设置TextView的文本
        } else {
            String underlinedText = "" + value + "";
            SpannableString spannableString = new SpannableString(underlinedText); // 创建SpannableString对象

            int start = ("" + value).length();
            int end = spannableString.length(); // 结束位置为整个字符串的长度
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1a9b89")), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan(18, true), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString); // 设置TextView的文本
        }
    }

    public static void setStyledText(String value, TextView textView) {
        // Like setHighlightedText but with no leading text: the value comes first and whatever
        // follows it gets the color and size.
        if (TextUtils.isEmpty(value) || TextUtils.equals("", value)) {
            textView.setText("");
            return;
        }

        // 查看value是否以0或1开头
        if (value.startsWith("0") || value.startsWith("1")) {
            String fullText = value + "";

            SpannableString spannableString = new SpannableString(fullText); // 创建SpannableString对象

            // With no text before the value, the styled range starts right after its last
            // character.
            int start = value.length();
            int end = spannableString.length(); // 结束位置为整个字符串的长度
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1a9b89")), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan(18, true), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString); // 设置TextView的文本
        } else {
            String underlinedText = value + "";
            SpannableString spannableString = new SpannableString(underlinedText); // 创建SpannableString对象

            int start = value.length();
            int end = spannableString.length(); // 结束位置为整个字符串的长度
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1a9b89")), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan(18, true), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString); // 设置TextView的文本
        }
    }


    /**
     * 将Bitmap转成base64字符串
     *
     * @param bitmap 要转的bitmap
     * @return base64字符串
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        // Null bitmaps give null; otherwise the PNG bytes are Base64-encoded and the result is
        // returned as a single line.
        String base64 = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                baos.flush();
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns everything written.
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT breaks the output into lines, which the replaceAll calls below
                // remove.
                base64 = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Flushes and closes again in finally, so the stream is also closed when the try block
            // throws.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(base64)) {
            // Removes spaces, carriage returns and line feeds so the string has no breaks in it.
            return base64.replaceAll(" ", "").replaceAll("\r", "").replaceAll("\n", "");
        }
        return base64;
    }

    /**
     * 将base64转换成bitmap图片
     *
     * @param base64Data 要转换的base64字符串
     */
    public static Bitmap decodeBase64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException for bad input, and decodeByteArray returns
        // null when the bytes are not an image it can decode.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Prints the map as JSON, sorts its entries with EntryKeyComparator, joins them as key=value
     * separated by "&", appends key with no separator, encodes the result through FileNameEncoder
     * and upper-cases it. Entries a=1 and b=2 in that order give "a=1&b=2" followed by key before
     * encoding.
     */
    public static String buildSignature(Map<String, String> map, String key) {
        String newSign = "";
        try {
            System.out.println("" + JSON.toJSONString(map));
            // The entries are copied into a list so they can be sorted without touching the map
            // passed in.
            List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(map.entrySet());
            //然后通过比较器来实现排序
            Collections.sort(list, new EntryKeyComparator());
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : list
            ) {
                if (e.getKey() == null && e.getKey() == "") continue;
                // Each entry adds a trailing "&", and the substring below removes the last one.
                sb.append(e.getKey() + "=" + e.getValue() + "&");
            }

            String t = sb.toString();
            // An empty map leaves t empty, so substring(0, -1) throws, and the catch below turns
            // that into null.
            String t1 = t.substring(0, t.length() - 1);
            Log.e("", t1);
            newSign += t1;
            String sign = newSign + key;
            newSign = FileNameEncoder.encode(sign);
            newSign = newSign.toUpperCase();
        } catch (Exception e) {
            // Any failure, including one thrown while encoding, gives null rather than a partial
            // signature.
            return null;
        }
        return newSign;

    }
}
