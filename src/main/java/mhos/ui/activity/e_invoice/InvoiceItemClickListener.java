/*
 * Handles taps on the invoice list: issued invoices open their details page, and the others start
 * an issue request through the list screen.
 */
package mhos.ui.activity.e_invoice;

import app.queue2.records.adapter.InvoiceListAdapter;
import app.util.IntentUtil;

import mhos.net.res.disease_his.InvoiceListRes;

import modulebase.net.res.pat.IllPatRes;

class InvoiceItemClickListener implements InvoiceListAdapter.OnItemClickListener {
    final InvoiceListCallback listCallback;

    InvoiceItemClickListener(InvoiceListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onItemClick(int pos) {
        InvoiceListRes.InvoiceDetailsObj bean = listCallback.activity.invoiceList.get(pos);
        boolean issue = bean.issueFlag;
        //记录保存patId
        IllPatRes pat = listCallback.activity.pat;
        // patId is stamped onto the entry here because applyInvoice and SubmitInvoiceInfoActivity
        // read it from the bean.
        bean.patId = pat.id;
        if (issue) {
            //发票详情
            IntentUtil.startActivityWithBundle(SubmitInvoiceInfoActivity.class, bean);
        } else {
            //申请发票
            listCallback.activity.applyInvoice(bean);
        }
    }
}
