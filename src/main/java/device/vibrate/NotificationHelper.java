/*
 * Shares one helper built from the first caller's context. Each push goes on one fixed channel id,
 * and tapping the notification starts the given intent. The notification id both replaces an
 * earlier notification and keeps each pending intent separate.
 */
package device.vibrate;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorleren.pat.R;

/**
 * Shows a push as a system notification that opens the given screen when tapped.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "push";
    private static NotificationHelper instance;
    private final Context context;
    private final NotificationManager manager;

    private NotificationHelper(Context context) {
        // The application context is kept, so this long-lived instance does not hold on to the
        // activity that first asked for it.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        // Only the first call builds the helper; the context of any later call is ignored.
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /** A notification with the given id replaces the one shown before under that id. */
    public void showNotification(String title, String body, String channelName, Intent intent, int notifyId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and newer the channel is created on each call. The id is fixed, so all
            // pushes share one channel whatever channelName is passed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH));
        }
        // notifyId is also the request code. Under FLAG_UPDATE_CURRENT, pushes with different ids
        // keep their own intent extras, while a repeated id refreshes the extras of the earlier
        // pending intent.
        PendingIntent pending = PendingIntent.getActivity(context, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(notifyId, builder.build());
    }

    /** The push's vibration, the same pattern for every notification. */
    public void vibrate(int notifyId) {
        VibrationHelper.getInstance().vibrate();
    }
}
