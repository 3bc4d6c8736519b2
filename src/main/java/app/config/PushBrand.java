/*
 * Picks a vendor push channel by maker: each check matches one name, ignoring case, against the
 * phone's manufacturer or its brand.
 */
package app.config;

import android.os.Build;

/**
 * Which vendor push channel fits this phone, read from its maker.
 */
public class PushBrand {
    public static boolean isXiaomi() {
        return is("xiaomi");
    }

    public static boolean isHuawei() {
        return is("huawei");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    private static boolean is(String brand) {
        // Calling on the literal means a null Build field simply fails to match.
        return brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND);
    }
}
