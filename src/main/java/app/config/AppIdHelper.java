package app.config;

/**
 * The chat kit's SDK app id. Like the ids in AppApplication.initIm it is a placeholder: the real
 * one is not part of the sources.
 */
public class AppIdHelper {
    public static int getAppId() {
        return 0; // 腾讯IM的SDKAppID
    }
}
