// Stand-in for the Tencent XG/TPNS push SDK's XGPushBaseReceiver (com.tencent.android.tpush), which
// is not served: a BroadcastReceiver that turns the broadcasts it gets into the SDK callbacks. Those
// broadcasts come from XGPushManager (register/unregister results) or from a run or a test
// (a text message, a notification shown or clicked), never from the stand-in itself.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String EXTRA_KIND = "xg_kind";
    public static final String EXTRA_CODE = "xg_code";
    public static final String EXTRA_TOKEN = "xg_token";
    public static final String EXTRA_ID = "xg_id";
    public static final String EXTRA_TITLE = "xg_title";
    public static final String EXTRA_CONTENT = "xg_content";
    public static final String EXTRA_CUSTOM = "xg_custom";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_UNREGISTER = "unregister";
    public static final String KIND_TEXT = "text";
    public static final String KIND_SHOWED = "showed";
    public static final String KIND_CLICKED = "clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        int code = intent.getIntExtra(EXTRA_CODE, 0);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String custom = intent.getStringExtra(EXTRA_CUSTOM);
        if (KIND_REGISTER.equals(kind)) {
            onRegisterResult(context, code, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN)));
        } else if (KIND_UNREGISTER.equals(kind)) {
            onUnregisterResult(context, code);
        } else if (KIND_TEXT.equals(kind)) {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
        } else if (KIND_SHOWED.equals(kind)) {
            onNotificationShowedResult(context,
                    new XGPushShowedResult(intent.getIntExtra(EXTRA_ID, 0), title, content, custom));
        } else if (KIND_CLICKED.equals(kind)) {
            // The clicked result is always empty here and drops the intent's title, content and
            // custom extras, unlike the XG SDK, whose clicked result carries the clicked message's
            // title, content and custom content.
            onNotificationClickedResult(context, new XGPushClickedResult());
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    /**
     * This stub's onReceive never dispatches tag, account, attribute or query results, so these
     * callbacks are never invoked, unlike the XG SDK, which reports its tag and account operations
     * through them.
     */
    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
