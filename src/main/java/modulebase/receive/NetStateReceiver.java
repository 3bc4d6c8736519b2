/*
 * Reacts to every broadcast it receives, whatever the intent holds, by asking the foreground
 * activity to refresh its error view.
 */
package modulebase.receive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppInfo;

import modulebase.ui.activity.BaseActivity;

public class NetStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        refreshActivity(context);
    }

    private static void refreshActivity(Context context) {
        Activity activity = AppInfo.getInstance().getTopActivity();
        // Nothing happens when no activity is on top or the top one is not a BaseActivity, since
        // only BaseActivity offers updateErrorView.
        if (activity == null) return;
        if (!(activity instanceof BaseActivity)) return;
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.updateErrorView();
    }
}
