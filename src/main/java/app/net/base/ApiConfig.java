package app.net.base;

import app.util.AppInfo;
import app.util.PrefsStore;

/**
 * The address of the server that every task posts to. It is a setting: UrlSettingActivity writes it
 * through setBaseUrl, which keeps it in the preferences for later runs, and runs and tests point it
 * at a server of their own. No address is built in.
 */
public class ApiConfig {

    private static final String KEY_BASE_URL = "keyBaseUrl";
    private static final String KEY_GUIDANCE_URL = "keyGuidanceUrl";

    /** The server's base URL, ending in "/"; empty until set. */
    public static String baseUrl = "";

    /** The diagnosis service that the AI guidance posts to, ending in "/"; Baidu's unless set. */
    public static String guidanceUrl = "https://fz.baidu.com/diagnosis/api/v1.0/query/";

    private static ApiConfig instance;

    public static ApiConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }

    /**
     * Called before a request reads baseUrl: takes the stored setting while none is set.
     */
    public static void init() {
        if (baseUrl.isEmpty() && AppInfo.getInstance().getContext() != null) {
            baseUrl = PrefsStore.getPref(KEY_BASE_URL);
            String url = PrefsStore.getPref(KEY_GUIDANCE_URL);
            if (!url.isEmpty()) guidanceUrl = url;
        }
    }

    public void setBaseUrl(String url) {
        baseUrl = url;
        if (AppInfo.getInstance().getContext() != null) {
            PrefsStore.putPref(KEY_BASE_URL, url);
        }
    }

    public void setGuidanceUrl(String url) {
        guidanceUrl = url;
        if (AppInfo.getInstance().getContext() != null) {
            PrefsStore.putPref(KEY_GUIDANCE_URL, url);
        }
    }
}
