// Stand-in for BGA's QRCodeView (cn.bingoogolapple bga-qrcode, not served here). There is no camera here:
// the view keeps the camera, spotting and flashlight state it is told, and hands its delegate a result only
// when a run or a test gives it one through giveResult while spotting is on.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();

        void onCameraAmbientBrightnessChanged(boolean isDark);
    }

    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void startSpotAndShowRect() {
        startCamera();
        spotting = true;
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    /** Releases the camera: the camera and spotting are off. */
    public void onDestroy() {
        cameraOn = false;
        spotting = false;
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    /**
     * What a scanned code would deliver: the result goes to the delegate when the view is spotting,
     * and spotting stops, as after a real scan.
     */
    public void giveResult(String result) {
        if (!spotting || delegate == null) {
            return;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(result);
    }
}
