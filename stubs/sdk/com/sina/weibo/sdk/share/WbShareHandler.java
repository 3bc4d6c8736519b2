// Stand-in for the Weibo SDK's WbShareHandler (com.sina.weibo.sdk.share): the served Weibo SDK has
// no such class. There is no Weibo client here, so a share is never sent.
package com.sina.weibo.sdk.share;

import android.app.Activity;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** Shares the text; always false: not sent. */
    public boolean shareMessage(String text, boolean clientOnly) {
        return false;
    }
}
