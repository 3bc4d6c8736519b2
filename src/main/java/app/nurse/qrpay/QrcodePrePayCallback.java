/*
 * Handles the reply to the pre-settlement request from ScanPayView.requestPrePay. Both paths first
 * hide the loading indicator that requestPrePay showed.
 */
package app.nurse.qrpay;

import dranodor.net.res.nurse.QrcodePrePayRes;

import app.patient.request.qrcode.PreSettleTask;

class QrcodePrePayCallback implements PreSettleTask.PreSettleListener {

    final ScanPayView page;

    QrcodePrePayCallback(ScanPayView page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object tag) {
        page.dismissLoading();
        QrcodePrePayRes qrcodePrePayRes = (QrcodePrePayRes) tag;
        // On code 0, the settlement entity and the page's scannedCode go to the activity's pay
        // popup. scannedCode holds the latest scan stored by onBack.
        if (qrcodePrePayRes.code == 0) {

            QrcodePrePayRes.QrcodePrePayObj objs = qrcodePrePayRes.orderSettlementEntity;
            page.activity.showPayPopup(objs, page.scannedCode);

        } else {// 请求失败
            // Any other code shows the message in an error dialog, with the same prefix as in
            // InfoQrcodeCallback when it contains "1700".
            if (qrcodePrePayRes.msg.contains("1700")) {
                page.activity.showErrorDialog("请刷新电子医保凭证，重新扫码；" + qrcodePrePayRes.msg);
            } else {
                page.activity.showErrorDialog(qrcodePrePayRes.msg);
            }
        }
    }

    @Override
    public void onError(String error) {
        page.dismissLoading();
        page.activity.showErrorDialog(error);
    }
}
