/*
 * Handles taps on a scanned row. Both actions first store the row in page.selectedIndex, which
 * markSelectedComplete uses later. One action then starts the pre-settlement request; the other
 * asks the activity to complete payment with the row's patid and expid.
 */
package app.nurse.qrpay;

import dranodor.net.res.nurse.GetInfoQrcodeRes;

import app.scanpay.ScanPayAdapter;

class QrcodeItemListener implements ScanPayAdapter.ScanPayListener {

    final ScanPayView page;

    QrcodeItemListener(ScanPayView page) {
        this.page = page;
    }

    @Override
    public void onPayClick(int i) {
        page.selectedIndex = i;
        GetInfoQrcodeRes.GetInfoQrcodeObj qrCode = page.qrcodeList.get(i);
        page.requestPrePay(qrCode);
    }

    @Override
    public void onDetailClick(int i) {
        page.selectedIndex = i;
        GetInfoQrcodeRes.GetInfoQrcodeObj qrCode = page.qrcodeList.get(i);
        page.activity.completeQrcodePay(qrCode.patid, qrCode.expid);
    }
}
