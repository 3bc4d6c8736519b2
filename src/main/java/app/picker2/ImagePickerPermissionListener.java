/*
 * Passes PermissionHelper results on to an ImagePicker. A grant runs its pending action, a plain
 * deny does nothing, and a permanent deny shows the two-button settings dialog.
 */
package app.picker2;

import android.content.pm.PackageManager;

import app.util.PermissionHelper;

class ImagePickerPermissionListener implements PermissionHelper.Callback2 {

    final ImagePicker picker;

    ImagePickerPermissionListener(ImagePicker picker) {
        this.picker = picker;
    }

    //权限处理函数
    @Override
    public void onPermissionState(int state, int requestCode) {
        switch (state) {
            case PackageManager.PERMISSION_GRANTED:
                //开始处理等待的事件
                picker.dispatchPendingAction();
                break;
            case PermissionHelper.PERMISSION_DENY:
                break;
            case PermissionHelper.PERMISSION_DENY_AND_NOT_ASK_AGAIN:
                String message = "您需要手动去授权，无此权限，无法进行下一步操作";
                // CALLBACK_REQUEST_AGAIN selects the 取消/去授权 dialog, and picker.activity hosts it.
                PermissionHelper.getInstance().showPermissionDialog(PermissionHelper.CALLBACK_REQUEST_AGAIN, picker.activity, message);
                break;
        }
    }

    /**
     * The settings outcome is ignored, so nothing is retried afterwards.
     */
    @Override
    public void onSettingsResult(boolean opened) {

    }
}
