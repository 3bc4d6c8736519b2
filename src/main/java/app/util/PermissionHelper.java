/*
 * Wraps Android runtime permission checks behind one shared instance and reports one state per
 * request: 0 granted, 1 needs asking, 2 denied, 3 denied and not to be asked again.
 * requestPermissionsWithCallback either reports at once or launches the system prompt. After a
 * prompt, the host activity must forward its result to onRequestPermissionsResult for the stored
 * callback to fire. That method uses request timestamps to guess a permanent denial from how
 * quickly the answer came. showPermissionDialog offers the app settings screen and reports the
 * choice through the same callback.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.app.ActivityCompat;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PermissionHelper {

    /**
     * 要去手动授权(PERMISSION_DENY_AND_NOT_ASK_AGAIN)
     */
    public static final int PERMISSION_DENY_AND_NOT_ASK_AGAIN = 3;

    /**
     * 拒绝(PERMISSION_DENY)
     */
    public static final int PERMISSION_DENY = 2;

    /**
     * This is dialog type 1 in showPermissionDialog: title 提示 with 取消 and 去授权 buttons.
     */
    public static final int CALLBACK_REQUEST_AGAIN = 1;

    /**
     * Every request shares this field. requestPermissionsWithCallback replaces it,
     * requestPermissions clears it, and both dialog listeners read it when the user acts, so a
     * newer request redirects reports from older dialogs.
     */
    private Callback2 callback;
    /**
     * Holds the time each permission was sent to the system prompt. It is replaced on every
     * request and read only in onRequestPermissionsResult.
     */
    private Map<String, Long> requestTimes;

    public interface Callback2 {

        public void onPermissionState(int action, int requestCode);

        public void onSettingsResult(boolean opened);
    }

    private static PermissionHelper instance;

    /**
     * Created lazily on the first call and reused after that.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * Returns the most severe state among the permissions, where 3 beats 2, 2 beats 1, and 1 beats
     * 0. Permissions that need a prompt are still requested when a worse state is returned: one
     * prompt-needed permission plus one state-3 permission launches the prompt yet returns 3.
     * Because the callback is cleared, onRequestPermissionsResult only logs this prompt's outcome
     * unless another request sets a callback first.
     */
    public int requestPermissions(Activity activity, int requestCode, String... permissions) {
        int result = 0;

        callback = null;

        requestTimes = new HashMap<String, Long>();

        ArrayList<String> granted = new ArrayList<String>();
        ArrayList<String> notGranted = new ArrayList<String>();
        ArrayList<String> denied = new ArrayList<String>();
        ArrayList<String> notAsk = new ArrayList<String>();

        int state;
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            state = checkPermissionState(activity, permission);
            switch (state) {
                case PackageManager.PERMISSION_GRANTED:
                    granted.add(permission);
                    break;
                case 1: // 要授权
                    notGranted.add(permission);
                    break;
                case PERMISSION_DENY:
                    denied.add(permission);
                    break;
                case PERMISSION_DENY_AND_NOT_ASK_AGAIN:
                    notAsk.add(permission);
                    break;
            }
        }

        if (notGranted.size() > 0) {
            String[] array = new String[notGranted.size()];
            result = 1;
            for (int i = 0; i < notGranted.size(); i++) {
                array[i] = notGranted.get(i);
                // Each prompted permission is stamped with the current time for the 500 ms check
                // in onRequestPermissionsResult.
                long now = System.currentTimeMillis();
                requestTimes.put(array[i], now);
            }
            ActivityCompat.requestPermissions(activity, array, requestCode);
        }

        if (denied.size() > 0) {
            result = PERMISSION_DENY;
        }

        if (notAsk.size() > 0) {
            result = PERMISSION_DENY_AND_NOT_ASK_AGAIN;
        }

        return result;
    }

    /**
     * With a null callback this does nothing. If any permission needs a prompt, all such
     * permissions are requested together and this returns without calling back; the answer comes
     * later through onRequestPermissionsResult. Otherwise the callback runs before this returns,
     * with 0, 2 or 3, where 3 outranks 2.
     */
    public void requestPermissionsWithCallback(Activity activity, Callback2 callback, int requestCode, String... permissions) {
        if (callback == null) { return; }
        requestTimes = new HashMap<String, Long>();
        this.callback = callback;

        ArrayList<String> granted = new ArrayList<String>();
        ArrayList<String> notGranted = new ArrayList<String>();
        ArrayList<String> denied = new ArrayList<String>();
        ArrayList<String> notAsk = new ArrayList<String>();

        int state;
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            state = checkPermissionState(activity, permission);
            switch (state) {
                case PackageManager.PERMISSION_GRANTED:
                    granted.add(permission);
                    break;
                case 1: // 要授权
                    notGranted.add(permission);
                    break;
                case PERMISSION_DENY:
                    denied.add(permission);
                    break;
                case PERMISSION_DENY_AND_NOT_ASK_AGAIN:
                    notAsk.add(permission);
                    break;
            }
        }

        if (notGranted.size() > 0) {
            String[] array = new String[notGranted.size()];
            for (int i = 0; i < notGranted.size(); i++) {
                array[i] = notGranted.get(i);
                long now = System.currentTimeMillis();
                requestTimes.put(array[i], now);
            }
            ActivityCompat.requestPermissions(activity, array, requestCode);
            return;
        }

        int result = PackageManager.PERMISSION_GRANTED;

        if (denied.size() > 0) {
            result = PERMISSION_DENY;
        }

        if (notAsk.size() > 0) {
            result = PERMISSION_DENY_AND_NOT_ASK_AGAIN;
        }

        callback.onPermissionState(result, requestCode);

    }

    /**
     * Returns true only when each permission checks as 0, so an empty list yields true. The first
     * other state returns false without checking the rest.
     */
    public boolean hasPermissions(Activity activity, String... permissions) {
        boolean has = false;
        for (int i = 0; i < permissions.length; i++) {
            int state = checkPermissionState(activity, permissions[i]);
            if (state != PackageManager.PERMISSION_GRANTED) {
                return has;
            }
        }
        return true;
    }

    /**
     * @return 0 已授权/
     * 1 要授权/
     * PERMISSION_DENY/
     * PERMISSION_DENY_AND_NOT_ASK_AGAIN
     */
    private int checkPermissionState(Activity activity, String permission) {
        // Maps checkSelfPermission onto this class's states: granted becomes 0 and denied becomes
        // 1, which can still be prompted. A -2 result is split by how long the check took: 9 ms
        // gives 3, while 10 ms or more gives 2. Any other value keeps 0.
        int result = PackageManager.PERMISSION_GRANTED;
        long startTime = System.currentTimeMillis();
        int state = androidx.core.content.ContextCompat.checkSelfPermission(activity, permission);
        long endTime = System.currentTimeMillis();
        switch (state) {
            case PackageManager.PERMISSION_GRANTED:
                Logger.logWithTag("授权", "已授权:" + permission);
                break;
            case PackageManager.PERMISSION_DENIED:
                result = 1;
                Logger.logWithTag("授权", "要授权:" + permission);
                break;
            case -2:
                // 检查很快返回时视为要去手动授权
                long diff = endTime - startTime;
                if (diff < 10) {
                    result = PERMISSION_DENY_AND_NOT_ASK_AGAIN;
                    Logger.logWithTag("授权", "要去手动授权:" + permission);
                } else {
                    result = PERMISSION_DENY;
                    Logger.logWithTag("授权", "取消授权:" + permission);
                }
                break;
        }
        return result;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Expects grantResults to be at least as long as permissions. An entry that is neither
        // granted nor denied keeps the default state 0.
        int[] states = new int[permissions.length];
        int size = permissions.length;
        String permission;
        int grantResult;
        for (int i = 0; i < size; i++) {
            permission = permissions[i];
            grantResult = grantResults[i];
            switch (grantResult) {
                case PackageManager.PERMISSION_GRANTED:
                    states[i] = PackageManager.PERMISSION_GRANTED;
                    break;
                case PackageManager.PERMISSION_DENIED:
                    // With no stamp, for example a prompt this instance did not launch since the
                    // map was last replaced, a denial counts as plain 2.
                    Long time = requestTimes == null ? null : requestTimes.get(permission);
                    if (time != null) {
                        long now = System.currentTimeMillis();
                        long result = now - time;
                        // 请求后很快被拒绝，视为不再询问
                        boolean shouldShow = result < 500L;
                        if (shouldShow) {
                            states[i] = PERMISSION_DENY_AND_NOT_ASK_AGAIN;

                        } else {
                            states[i] = PERMISSION_DENY;

                        }
                    } else {
                        states[i] = PERMISSION_DENY;
                    }
                    break;
            }
        }

        // Folds the per-permission states into one. Any 2 ends the loop and wins, a 3 is kept only
        // when no 2 follows, and grants never lower the result. So [3, 2] and [2, 3] both give 2,
        // while [0, 3] gives 3.
        int result = PackageManager.PERMISSION_GRANTED;
        int action;
        for (int i = 0; i < states.length; i++) {
            action = states[i];
            switch (action) {
                case PackageManager.PERMISSION_GRANTED:
                    break;
                case PERMISSION_DENY:
                    result = PERMISSION_DENY;
                    break;
                case PERMISSION_DENY_AND_NOT_ASK_AGAIN:
                    result = PERMISSION_DENY_AND_NOT_ASK_AGAIN;
                    break;
            }
            if (result == PERMISSION_DENY) {
                break;
            }
        }

        Logger.log("state=" + result);
        // Results of requestPermissions calls, which clear the callback, stop here after logging.
        if (callback == null) { return; }
        callback.onPermissionState(result, requestCode);
    }

    /**
     * Opens this app's details page in system settings; the NEW_TASK flag lets a non-activity
     * context start it.
     */
    private void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), ""));
        context.startActivity(intent);
    }

    /**
     * @param type 弹出dialog的类型
     */
    public void showPermissionDialog(int type, final Activity activity, String permissionHintText) {
        // A null or empty hint falls back to a generic prompt.
        if (TextUtils.isEmpty(permissionHintText)) {
            permissionHintText = "需要进行此操作，要去授权";
        }
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        // Any type other than 1 or 2 leaves title, message and buttons unset by this method.
        switch (type) {
            case 1:
                // 1. 关闭、不同意
                dialog.setTitleAndMessage("提示", permissionHintText);
                dialog.setContentGravity(Gravity.CENTER);
                dialog.setButtons("取消", "去授权");
                break;
            case 2:
                // 2. 手动去授权
                dialog.setSingleButton(true);
                dialog.setTitleAndMessage("授权", permissionHintText);
                dialog.setAllButtonText("确定");
                break;
        }
        // Both listeners report through the helper's callback field as it stands when the user
        // acts.
        DialogCallback clickListener = new DialogCallback(activity);
        dialog.setListener(clickListener);
        CancelListener cancelListener = new CancelListener();
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    class DialogCallback implements BaseDialog.OptionPickerListener {
        private Activity activity;

        public DialogCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onCallbackStrings(int i, int button, String... data) {
            // 第二个按钮：去设置授权
            if(button == 2){
                openAppSettings(activity);
            }
            if (callback == null) { return; }
            // Reports true only when button 2 opened settings; any other button reports false.
            callback.onSettingsResult(button == 2);
        }
    }

    class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            // Dismissing the dialog counts as not opening settings.
            if (callback == null) { return; }
            callback.onSettingsResult(false);
        }
    }
}
