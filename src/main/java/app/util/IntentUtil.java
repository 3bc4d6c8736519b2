package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.Serializable;

/**
 * Starts screens from anywhere. String arguments travel as extras "arg0", "arg1", ... in order,
 * a bean as the extra "bean". The top activity starts the screen; before any activity runs the
 * Application does, in a new task.
 */
public class IntentUtil {

    public static void startActivity(Class<?> cls, String... args) {
        start(cls, null, args, 0);
    }

    public static void startActivityWithBundle(Class<?> cls, Serializable bean, String... args) {
        start(cls, bean, args, 0);
    }

    /** Returns to cls if it is already in the task, closing the screens above it. */
    public static void startActivityClearTop(Class<?> cls, String... args) {
        start(cls, null, args, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /** Opens the dialler with the number filled in; the user places the call. */
    public static void dialPhone(String phone) {
        startIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void openUrl(String url) {
        startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Asks the camera app for a video saved to path; the result comes back under requestCode. */
    public static void recordVideo(Activity activity, int requestCode, String path) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        activity.startActivityForResult(intent, requestCode);
    }

    private static void start(Class<?> cls, Serializable bean, String[] args, int flags) {
        if (cls == null) {
            // An unknown route name gives no class: nothing to open.
            Logger.logWithTag("IntentUtil", "no activity class");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(AppInfo.getInstance().getContext(), cls.getName());
        if (bean != null) {
            intent.putExtra("bean", bean);
        }
        for (int i = 0; args != null && i < args.length; i++) {
            intent.putExtra("arg" + i, args[i]);
        }
        intent.addFlags(flags);
        startIntent(intent);
    }

    private static void startIntent(Intent intent) {
        Context context = AppInfo.getInstance().getTopActivity();
        if (context == null) {
            context = AppInfo.getInstance().getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
