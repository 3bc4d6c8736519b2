/*
 * Handles a PatientSaveTask result for PatientDetailActivity. Both paths hide the loading
 * indicator. Code 0 posts a NurseAddressEvent on the default EventBus and closes the detail
 * screen; anything else shows the server message or the error as a toast.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import modulebase.ui.event.NurseAddressEvent;

import app.support.api.PatientSaveTask;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class PatientDeleteCallback implements PatientSaveTask.ResultListener {
        final PatientDetailActivity activity;

        PatientDeleteCallback(PatientDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object res) {
            activity.hideLoading();
            PatientListRes data = (PatientListRes) res;
            if (data.code == 0) {
                // The event carries no data and only tells subscribers that the call succeeded.
                EventBus.getDefault().post(new NurseAddressEvent());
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
