package app.base;

import app.util.AppInfo;
import app.util.PrefsStore;

/**
 * The app's settings: the session token that every request carries, the environment, the hospital
 * the app serves and the address of the web pages that it shares. The address is a setting, empty
 * until set; none is built in.
 */
public class AppConfig implements app.core.ClientConfig {

    /** Address of the shared web pages (articles, knowledge, doctor cards). */
    public static String baseUrl = "";

    private static final String KEY_TOKEN = "keyToken";

    private static String token;

    /**
     * The session token, kept in the preferences so that a login outlasts the run.
     */
    public static String getToken() {
        if (token == null && AppInfo.getInstance().getContext() != null) {
            token = PrefsStore.getPref(KEY_TOKEN);
        }
        return token;
    }

    public static void saveToken(String newToken) {
        token = newToken;
        if (AppInfo.getInstance().getContext() != null) {
            PrefsStore.putPref(KEY_TOKEN, newToken);
        }
    }

    /**
     * Logging out (null) ends the session.
     */
    public static void setUser(Object user) {
        if (user == null) {
            saveToken(null);
        }
    }

    /** 1 on a debuggable build, 0 on a release build. */
    public static int getEnv() {
        return new AppConfig().isDebug() ? 1 : 0;
    }

    /**
     * The hospital id that requests carry unless told otherwise.
     */
    public static String getHosId() {
        return new modulebase.net.req.MBaseReq().hosId;
    }

    public static String getShareUrl() {
        return baseUrl;
    }

    public static String buildShareUrl(String id, String title) {
        return baseUrl + id;
    }

    /** A debuggable build (the application's FLAG_DEBUGGABLE). */
    @Override
    public boolean isDebug() {
        android.content.Context context = getContext();
        return context != null
                && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The server address that requests go to. */
    @Override
    public String getChannel() {
        return app.net.base.ApiConfig.baseUrl;
    }

    @Override
    public android.content.Context getContext() {
        return AppInfo.getInstance().getContext();
    }

    @Override
    public String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
