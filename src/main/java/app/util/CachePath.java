package app.util;

import java.io.File;

/** Cache locations and the hospital id the doctor requests send. */
public class CachePath {
    public static String testPhone = "";

    /** The downloaded launch-screen file; kept in the app's files, so clearing the cache spares it. */
    public static String getLaunchCachePath() {
        return new File(AppInfo.getInstance().getContext().getFilesDir(), "launch").getPath();
    }
}
