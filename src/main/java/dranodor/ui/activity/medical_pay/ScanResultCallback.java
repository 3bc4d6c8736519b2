/*
 * Receives decoded QR text from the scanner view. Non-empty text is broadcast as a ScanEvent on
 * the default EventBus and the scan activity closes. Empty results show a toast and leave the
 * activity open. Camera errors and brightness changes are ignored.
 */
package dranodor.ui.activity.medical_pay;

import android.text.TextUtils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import app.util.Logger;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import app.event.ScanEvent;

/**
 * 扫描结果回调 - 处理二维码扫描结果
 */
class ScanResultCallback implements QRCodeView.Delegate {

    final MyScanCodeActivity2 activity;

    ScanResultCallback(MyScanCodeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Logger.logWithTag("扫描结果: ", result);
        if (!TextUtils.isEmpty(result)) {
            ScanEvent event = new ScanEvent();
            event.content = result;
            // The event is posted before finish, so subscribers get the content even though this
            // screen closes right after.
            EventBus.getDefault().post(event);
            activity.finish();
        } else {
            ToastUtil.showToast("识别二维码失败，请重新扫描");
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }
}
