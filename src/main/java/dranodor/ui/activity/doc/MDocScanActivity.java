/*
 * Hands each scanned code to a QrcodeLoader and then reacts to the reply. A null result shows a
 * toast and closes the scanner. Any other result opens MDocCardActivity with the result as text,
 * then closes the scanner.
 */
package dranodor.ui.activity.doc;

import dranodor.ui.activity.card.MDocCardActivity;

import scancode.ui.ScanCodeActivity;
import app.util.IntentUtil;
import app.util.ToastUtil;

import app.doc2.QrcodeLoader;

public class MDocScanActivity extends ScanCodeActivity {

    private QrcodeLoader loader;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void showScanDetail(String qrcodeVal, String authToken, String confirmFlag) {
        // One loader is created on the first scan and reused, so each later scan only swaps its
        // code value.
        if (loader==null){
            loader=new QrcodeLoader(this);
        }
        showLoading();
        loader.setQrcodeVal(qrcodeVal);
        loader.execute();
    }

    @Override
    public void handleServerError(int requestCode, Object result, String method, String message) {
        hideLoading();
        // For requestCode 300 the scanner always finishes. The null branch returns before
        // super.handleServerError, while the other branch still calls it.
        if (requestCode==300){
            if (result==null){
                ToastUtil.showToast("查询医生失败");
                finish();
                return;
            }else {
                IntentUtil.startActivity(MDocCardActivity.class,result.toString());
                finish();
            }
        }
        super.handleServerError(requestCode, result, method, message);
    }
}
