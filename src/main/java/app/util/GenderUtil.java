/*
 * Maps gender values, given as single letters or Chinese words, to display text and default avatar
 * drawables. Anything else, null included, counts as unknown.
 */
package app.util;

import com.lorleren.pat.R;

/** Gender codes ("M", "F"; or the words 男, 女) to display text and default avatars. */
public class GenderUtil {

    private static boolean isFemale(String gender) {
        return "F".equals(gender) || "女".equals(gender);
    }

    private static boolean isMale(String gender) {
        return "M".equals(gender) || "男".equals(gender);
    }

    public static String getGenderText(String gender) {
        if (isMale(gender)) {
            return "男";
        }
        if (isFemale(gender)) {
            return "女";
        }
        return "未知";
    }

    public static int getDocHeadRes(String gender) {
        // Female gets the pink doctor avatar; male, unknown and null all get the plain one.
        return isFemale(gender) ? R.mipmap.default_doc_head_pink : R.mipmap.default_doc_head;
    }

    public static int getDocDefaultHead() {
        return R.mipmap.default_doc_head;
    }

    public static int getPatHeadRes(String gender) {
        // The gender is ignored: every patient gets the same avatar.
        return R.mipmap.default_pat_head;
    }

    public static int getPatDefaultHead() {
        return R.mipmap.default_pat_head;
    }
}
