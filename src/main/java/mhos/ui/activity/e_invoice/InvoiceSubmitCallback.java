/*
 * Handles the issue request sent by SubmitInvoiceInfoActivity. On code 0 the WebView loads the URL
 * returned for the invoice; otherwise the server message, or the error text on failure, is shown
 * as a toast.
 */
package mhos.ui.activity.e_invoice;

import app.nornetec.InvoiceIssueRequest;

import app.util.ToastUtil;

import mhos.net.res.disease_his.InvoiceInfoRes;

class InvoiceSubmitCallback implements InvoiceIssueRequest.InvoiceIssueListener {

    final SubmitInvoiceInfoActivity activity;

    InvoiceSubmitCallback(SubmitInvoiceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        InvoiceInfoRes res = (InvoiceInfoRes) obj;
        if (res.code == 0) {
            InvoiceInfoRes.InvoiceInfoObj data = res.obj;
            activity.webView.loadUrl(data.url);
        }else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String desc) {
        activity.hideLoading();
        ToastUtil.showToast(desc);
    }
}
