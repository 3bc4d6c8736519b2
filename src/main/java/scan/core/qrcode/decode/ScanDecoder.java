package scan.core.qrcode.decode;

import com.google.zxing.Result;

/**
 * Decoding of scanned codes; a screen that takes decoded results implements OnScanResultListener.
 */
public class ScanDecoder {

    public interface OnScanResultListener {
        void onScanResult(Result result);
    }
}
