/*
 * Handles the reply to the QR code info query started by ScanPayView.requestQrcodeInfo. It clears
 * the page's querying flag so later scans can query again. It then either fills qrcodeList and
 * shows it, shows the empty view, or shows the server message in the activity's error dialog.
 */
package app.nurse.qrpay;

import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.nurse.GetInfoQrcodeRes;

import app.patient.request.qrcode.QrcodeInfoTask;

class InfoQrcodeCallback implements QrcodeInfoTask.QrcodeInfoListener {

    final ScanPayView page;

    InfoQrcodeCallback(ScanPayView page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object tag) {
        GetInfoQrcodeRes qrcodeResult = (GetInfoQrcodeRes) tag;
        // Cleared first, so an empty or failed reply does not block the next scan event in
        // ScanPayView.onBack.
        page.querying = false;
        if (qrcodeResult.succ) {
            ArrayList<GetInfoQrcodeRes.GetInfoQrcodeObj> qrcodeList = qrcodeResult.list;
            // A null list and an empty list are handled alike: both clear the old rows and show
            // the empty view.
            if (qrcodeList == null || qrcodeList.size() <= 0) {
                page.qrcodeList.clear();
                page.recyclerView.setVisibility(View.GONE);
                page.emptyView.setVisibility(View.VISIBLE);
                return;
            } else {
                page.qrcodeList.clear();
                page.qrcodeList.addAll(qrcodeList);
                page.recyclerView.setVisibility(View.VISIBLE);
                page.emptyView.setVisibility(View.GONE);
                page.adapter.notifyDataSetChanged();
            }
            return;
        } else {
            // A message containing "1700" gets an extra prompt in front of it; any other message
            // is shown as it is.
            if (qrcodeResult.msg.contains("1700")) {
                page.activity.showErrorDialog("请刷新电子医保凭证，重新扫码；" + qrcodeResult.msg);
            } else {
                page.activity.showErrorDialog(qrcodeResult.msg);
            }
        }
        // Reached only when succ is false, after the error dialog has been shown.
        page.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onError(String error) {
        page.activity.showErrorDialog(error);
        page.recyclerView.setVisibility(View.GONE);
        page.querying = false;
    }
}
