/*
 * Result listener for saving a patient from AddVaccinePersonActivity. It always clears the loading
 * state first. On code 0 it shows one of two success toasts, posts an EmptyEvent and closes the
 * screen. Any other code, or a request error, toasts the message and keeps the screen open.
 */
package com.lorleren.vaccine.ui.activity;

import app.util.ToastUtil;
import app.event2.EmptyEvent;
import app.vaccine.order.AddPatientTask;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

import org.greenrobot.eventbus.EventBus;

class AddVaccinePersonCallback implements AddPatientTask.ResultListener {
    final AddVaccinePersonActivity activity;

    AddVaccinePersonCallback(AddVaccinePersonActivity addVaccinePersonActivity) {
        this.activity = addVaccinePersonActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        VaccineDetailsRes res = (VaccineDetailsRes) obj;
        if (res.code == 0) {
            // A null editingPerson means a new entry rather than an edit, and only this check
            // picks which success text is shown.
            if (activity.editingPerson == null) {
                ToastUtil.showToast("添加就诊人成功");
            } else {
                ToastUtil.showToast("修改就诊人成功");
            }
            EventBus.getDefault().post(new EmptyEvent());
            activity.finish();
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
