/*
 * Reports the outcome of the mail request made from the PDF screen. Both the code 0 and the
 * non-zero branch show the server's message as a toast. A transport error shows the error text,
 * and every path first hides loading.
 */
package dranodor.ui.activity.physical_examination;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;

import app.exam.net.SendMailLoader;
import app.util.ToastUtil;

class PdfVerifyCallback implements SendMailLoader.ResultListener {
    final VarifyFileDetailsActivityPdf activity;

    PdfVerifyCallback(final VarifyFileDetailsActivityPdf activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.hideLoading();
        PhysicalExaminationRes examinationRes = (PhysicalExaminationRes) response;
        if (examinationRes.getCode() == 0) {
            ToastUtil.showToast(examinationRes.getMsg());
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
