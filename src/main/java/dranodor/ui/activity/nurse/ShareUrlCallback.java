/*
 * Fetches the app download link for ShareAppActivity. On code 0 with a payload, it stores
 * appDownloadUrl in shareUrl and loads it into the WebView. A non-zero code toasts the server
 * message, a null response toasts a request-failed message, and an error toasts its text.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.ScanCodePresenter;
import app.util.ToastUtil;
import dranodor.net.res.nurse.GetShareUrlRes;

class ShareUrlCallback implements ScanCodePresenter.ScanCodeListener {
    final ShareAppActivity activity;

    ShareUrlCallback(ShareAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        GetShareUrlRes getShareUrlRes = (GetShareUrlRes) obj;
        if (getShareUrlRes != null) {
            int code = getShareUrlRes.getCode();
            if (code == 0) {
                GetShareUrlRes.ShareUrlRes shareUrlRes = getShareUrlRes.getObj();
                // A code-0 reply with no payload returns without a message and leaves shareUrl
                // unchanged.
                if (shareUrlRes == null) {
                    return;
                }
                activity.shareUrl = shareUrlRes.appDownloadUrl;
                activity.webView.loadUrl(activity.shareUrl);
            } else {
                ToastUtil.showToast(getShareUrlRes.getMsg());
            }
        }else {
            ToastUtil.showToast("请求失败了");
        }
    }
    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
