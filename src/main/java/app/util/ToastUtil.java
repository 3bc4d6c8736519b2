package app.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts on the app context; before the app has registered, the text goes to the log. */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast toast = make(msg);
        if (toast != null) {
            toast.show();
        }
    }

    /** The text of a string resource. */
    public static void showToast(int resId) {
        Context context = AppInfo.getInstance().getContext();
        showToast(context == null ? String.valueOf(resId) : context.getString(resId));
    }

    /** gravity places the toast, e.g. Gravity.CENTER. */
    public static void showToast(String msg, int gravity) {
        Toast toast = make(msg);
        if (toast != null) {
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }

    private static Toast make(String msg) {
        Context context = AppInfo.getInstance().getContext();
        if (context == null) {
            Logger.log(msg);
            return null;
        }
        return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    }
}
