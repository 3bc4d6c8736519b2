/*
 * Handles the lookup of a report's PDF link. On code 0 with a non-empty URL it opens the PDF
 * screen with the URL, examination id, mobile, id card and pendingText. An empty URL shows a
 * server-busy toast, and a non-zero code shows the server's message.
 */
package dranodor.ui.activity.physical_examination;

import android.text.TextUtils;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;

import app.exam.net.PdfDataLoader;
import app.util.IntentUtil;
import app.util.ToastUtil;

class PdfUrlCallback implements PdfDataLoader.ResultListener {
    final PhysicalExaminationDetailsActivity activity;

    PdfUrlCallback(final PhysicalExaminationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.hideLoading();
        PhysicalExaminationRes examinationRes = (PhysicalExaminationRes) response;
        if (examinationRes.getCode() == 0) {
            String pdfUrl = examinationRes.getObj().pdfUrl;
            if (!TextUtils.isEmpty(pdfUrl)) {
                // pendingText holds the user name that PhysicalExaminationDetailsCallback stores,
                // so it stays null if the report details have not loaded yet.
                IntentUtil.startActivity(VarifyFileDetailsActivityPdf.class, ""+pdfUrl, activity.examinationId, activity.mobile, activity.idcard, activity.pendingText);
            } else {
                ToastUtil.showToast("服务器繁忙，请稍后再试");
            }
        } else {
            ToastUtil.showToast(examinationRes.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
