package mroom.ui.activity;

import android.app.Activity;

import app.util.AppInfo;
import app.util.Logger;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;

/**
 * The logged-in patient and the route table, reached statically. Both live in the Application:
 * the patient is AppApplication's (kept while a token exists), and a route name is looked up in
 * its getActivityClass.
 */
public class UserManager {
    private static String userSig;
    private static String traceId;

    /** Ties the helpers to the running app; called by the main screen on creation. */
    public static void init(Activity activity) {
        AppInfo.getInstance().registerLifecycle(activity.getApplication());
    }

    /** The logged-in patient, or null when nobody is logged in. */
    public static UserPat getUser() {
        return AppApplication.getInstance().getPat();
    }

    public static void saveUserPat(UserPat pat) {
        AppApplication.getInstance().setPat(pat);
    }

    public static boolean isLogin() {
        return AppApplication.getInstance().isLoggedIn();
    }

    /** Reads the patient again: after a logout (no token) the cached one is dropped. */
    public static void refreshUser() {
        AppApplication.getInstance().getPat();
    }

    /** The activity class of a route name, or null for an unknown name. */
    public static Class<?> getActivityClass(String name) {
        return AppApplication.getInstance().getActivityClass(name);
    }

    public static void setUserSig(String sig) {
        userSig = sig;
    }

    public static String getUserSig() {
        return userSig;
    }

    /** Remembers the page being read, so a share from it is reported against it. */
    public static void recordResume(String id) {
        traceId = id;
        Logger.logWithTag("trace", "resume " + id);
    }

    public static void recordShare(String id) {
        Logger.logWithTag("trace", "share " + id + (id != null && id.equals(traceId) ? "" : " (not resumed)"));
    }

    public static void clearTrace() {
        traceId = null;
    }
}
