/*
 * Receives the result of an invoice application for SupportInvoiceActivity. It hides loading and
 * toasts the server message on every reply, and on error it toasts the error text.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.SaveEvaluateRes;

import org.greenrobot.eventbus.EventBus;

import app.support.api.InvoiceApplyTask;
import app.event.EmptyEventTwo;
import app.util.ToastUtil;

class InvoiceSaveCallback implements InvoiceApplyTask.InvoiceResultListener {
    final SupportInvoiceActivity activity;

    InvoiceSaveCallback(SupportInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.hideLoading();
        SaveEvaluateRes res = (SaveEvaluateRes) object;
        ToastUtil.showToast(res.msg);
        // Only code 0 broadcasts EmptyEventTwo to EventBus subscribers and closes the screen; any
        // other code leaves the form open.
        if (res.code == 0) {
            EventBus.getDefault().post(new EmptyEventTwo());
            activity.finish();
        }
    }

    @Override
    public void onError(String message) {
        activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
