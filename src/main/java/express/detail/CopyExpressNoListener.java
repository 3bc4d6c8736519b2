/*
 * Copies the tracking number of one loaded express record to the system clipboard when its copy
 * view is clicked, then shows a success toast; the detail page builds a new instance for each
 * record it shows.
 */
package express.detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import mroom.net.res.express.ExpressDetailsRes;

import app.util.ToastUtil;

class CopyExpressNoListener implements View.OnClickListener {
    final ExpressDetailPage owner;
    final ExpressDetailsRes express;

    CopyExpressNoListener(ExpressDetailPage owner, ExpressDetailsRes express) {
        this.owner = owner;
        this.express = express;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager cmb = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(express.sfSn);
        ToastUtil.showToast("复制快递单号成功");
    }
}
