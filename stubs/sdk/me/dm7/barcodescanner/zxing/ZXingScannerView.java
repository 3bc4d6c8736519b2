// Stand-in for the ZXing camera scanner view of me.dm7.barcodescanner:zxing (not served): a plain
// FrameLayout that keeps its settings and whether its camera is on. There is no camera here, so
// no code is ever decoded and the result handler is never called.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result result);
    }

    private ResultHandler resultHandler;
    private int borderColor;
    private boolean autoFocus;
    private boolean cameraOn;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
    }
}
