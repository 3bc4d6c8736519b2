package app.util;

import android.app.Activity;

import com.sina.weibo.sdk.share.WbShareHandler;

/** Shares a title and link to Weibo through the screen's share handler. */
public class WeiboShareManager {
    private final WbShareHandler handler;

    private WeiboShareManager(WbShareHandler handler) {
        this.handler = handler;
    }

    public static WeiboShareManager getInstance(Activity activity, WbShareHandler handler) {
        return new WeiboShareManager(handler);
    }

    public void shareText(String title, String url) {
        handler.shareMessage(title + " " + url, false);
    }
}
