/*
 * Finishes the invoice screen once the identification number is verified. On code 0 the activity's
 * request is posted on the EventBus, saved as Gson JSON under the invoice preference key, and the
 * screen is closed. Otherwise the server message is shown and the screen stays open for another
 * try.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.VarifyIdentificationNumberRes;
import com.google.gson.Gson;

import app.drug.order.net.VerifyIdTask;
import app.util.PrefsStore;
import app.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

class InvoiceVerifyCallback implements VerifyIdTask.VerifyIdListener {
    final InvoiceActivity activity;

    InvoiceVerifyCallback(InvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        VarifyIdentificationNumberRes res = (VarifyIdentificationNumberRes) obj;
        if (res.getCode() == 0) {
            // Posting and saving happen before finish, while the activity's request is still held,
            // so subscribers and the stored copy get the same object.
            EventBus.getDefault().post(this.activity.request);
            String json = new Gson().toJson(this.activity.request);
            PrefsStore.putPref(PrefsStore.keyInvoiceInfo, json);
            this.activity.finish();
            return;
        }
        ToastUtil.showToast(res.getMsg());
    }

    @Override
    public void onError(String errorInfo) {
        this.activity.hideLoading();
        ToastUtil.showToast(errorInfo);
    }
}
