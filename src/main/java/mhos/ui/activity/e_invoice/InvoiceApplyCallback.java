/*
 * Receives the result of an invoice-issue request started from InvoieListActivity. It hides the
 * loading state and always shows the server message; on code 0 the list is fetched again so the
 * entry shows its new state.
 */
package mhos.ui.activity.e_invoice;

import app.nornetec.InvoiceIssueRequest;

import app.util.ToastUtil;

import mhos.net.res.disease_his.InvoiceInfoRes;

class InvoiceApplyCallback implements InvoiceIssueRequest.InvoiceIssueListener {

    final InvoieListActivity activity;

    InvoiceApplyCallback(InvoieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        InvoiceInfoRes res = (InvoiceInfoRes) obj;
        ToastUtil.showToast(res.msg);
        if (res.code == 0) {
            activity.loadInvoiceList();
        }
    }

    @Override
    public void onError(String desc) {
        activity.hideLoading();
        ToastUtil.showToast(desc);
    }
}
