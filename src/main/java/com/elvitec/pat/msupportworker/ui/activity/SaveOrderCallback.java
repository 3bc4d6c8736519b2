/*
 * Handles the order save result for ConfirmOrderActivity. On code 0 it posts an EmptyEventOne,
 * opens OrderSuccessActivity with the returned order object and closes the confirm screen. Other
 * codes and errors only toast the message after the loading indicator is hidden.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.SaveOrderRes;

import app.support.api.SaveOrderTask;
import app.event.EmptyEventOne;
import app.util.IntentUtil;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class SaveOrderCallback implements SaveOrderTask.ResultListener {
        final ConfirmOrderActivity activity;

        SaveOrderCallback(ConfirmOrderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object res) {
            activity.hideLoading();
            SaveOrderRes data = (SaveOrderRes) res;
            if (data.code == 0) {
                EventBus.getDefault().post(new EmptyEventOne());
                // The success screen is started before finish, so it replaces this one.
                IntentUtil.startActivityWithBundle(OrderSuccessActivity.class, data.obj);
                activity.finish();
            } else {
                ToastUtil.showToast(data.msg);
            }
        }

        @Override
        public void onError(String error) {
            activity.hideLoading();
            ToastUtil.showToast(error);
        }
    }
