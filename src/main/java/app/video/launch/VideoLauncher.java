package app.video.launch;

import android.os.Build;

import app.util.IntentUtil;
import mvideo.ui.activity.video.MVideo5Activity;
import mvideo.ui.activity.video.MVideoActivity;

/**
 * Opens the camera video screen: the camera2 one (MVideo5Activity) from Android 5.0, the old
 * Camera API one (MVideoActivity) below it.
 */
public class VideoLauncher {

    public static void startVideoActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            IntentUtil.startActivity(MVideo5Activity.class);
        } else {
            IntentUtil.startActivity(MVideoActivity.class);
        }
    }
}
