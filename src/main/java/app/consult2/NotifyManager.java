package app.consult2;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one notification id per consult or follow-up, so later pushes about it replace the shown
 * notification, and opening that consult removes it.
 */
public class NotifyManager {
    private static final List<NotifyBean> beans = new ArrayList<>();

    public static synchronized NotifyBean findByKey(String key) {
        for (NotifyBean bean : beans) {
            if (bean.notifyKey != null && bean.notifyKey.equals(key)) {
                return bean;
            }
        }
        return null;
    }

    public static synchronized int getMaxNotifyId() {
        int max = 0;
        for (NotifyBean bean : beans) {
            max = Math.max(max, bean.notifyType);
        }
        return max;
    }

    public static synchronized void save(NotifyBean bean) {
        beans.add(bean);
    }

    /** The consult is open: its notification goes away. */
    public static void openNotify(Context context, String key) {
        NotifyBean bean = findByKey(key);
        if (bean == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(bean.notifyType);
    }
}
