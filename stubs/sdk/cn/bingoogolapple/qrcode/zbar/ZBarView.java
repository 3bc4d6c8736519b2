// Stand-in for BGA's ZBarView (cn.bingoogolapple bga-qrcode-zbar, not served here): the ZBar flavour of the
// QRCodeView stand-in, with no camera or decoder of its own.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
