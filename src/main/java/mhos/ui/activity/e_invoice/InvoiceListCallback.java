/*
 * Fills InvoieListActivity from an invoice-list response: the tooltip text, the shared
 * invoiceList, and the adapter. The adapter is built on the first successful load and only
 * notified on later ones.
 */
package mhos.ui.activity.e_invoice;

import java.util.ArrayList;

import app.nornetec.InvoiceListRequest;
import app.queue2.records.adapter.InvoiceListAdapter;

import app.util.ToastUtil;

import mhos.net.res.disease_his.InvoiceListRes;

class InvoiceListCallback implements InvoiceListRequest.InvoiceListListener {

    final InvoieListActivity activity;

    InvoiceListCallback(InvoieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        InvoiceListRes res = (InvoiceListRes) obj;
        activity.hideLoading();
        if (res.code == 0) {
            InvoiceListRes.InvoiceListObj data = res.obj;
            activity.tipsTv.setText(data.tooltip);
            ArrayList<InvoiceListRes.InvoiceDetailsObj> datas = data.list;
            // A null or empty list leaves the earlier entries in place; a non-empty one replaces
            // them all.
            if (datas != null && datas.size() > 0) {
                activity.invoiceList.clear();
                activity.invoiceList.addAll(datas);
            }
            // The adapter wraps invoiceList itself, so the in-place clear and addAll above are
            // what it displays.
            if (activity.adapter == null) {
                activity.adapter = new InvoiceListAdapter(activity.invoiceList, activity.getResources(), activity);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.adapter.setOnItemClickListener(new InvoiceItemClickListener(this));
            } else {
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String desc) {
        activity.hideLoading();
        ToastUtil.showToast(desc);
    }
}
