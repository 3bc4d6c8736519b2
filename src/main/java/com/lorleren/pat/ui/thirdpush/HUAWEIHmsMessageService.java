package com.lorleren.pat.ui.thirdpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

/**
 * Huawei push helpers: the unread count shown on the app's launcher icon.
 */
public class HUAWEIHmsMessageService {
    private static final Uri BADGE_URI = Uri.parse("content://com.huawei.android.launcher.settings/badge/");

    /**
     * Shows number on the launcher icon through Huawei's launcher (0 clears it). Where that
     * launcher is absent nothing is shown.
     */
    public static void updateBadge(Context context, int number) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        if (launcher == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launcher.getClassName());
        extra.putInt("badgenumber", number);
        try {
            context.getContentResolver().call(BADGE_URI, "change_badge", null, extra);
        } catch (RuntimeException e) {
            Log.w("HUAWEIHmsMessageService", "no Huawei launcher badge: " + e.getMessage());
        }
    }
}
