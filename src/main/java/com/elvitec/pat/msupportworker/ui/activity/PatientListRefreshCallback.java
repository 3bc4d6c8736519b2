/*
 * On a successful PatientListPresenter result, asks PatientListActivity to load the patient list
 * again, so the screen reflects the server's current data. Apart from its code, the response is
 * not read.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import app.support.api.PatientListPresenter;
import app.util.ToastUtil;

class PatientListRefreshCallback implements PatientListPresenter.PatientListListener {
        final PatientListActivity activity;

        PatientListRefreshCallback(PatientListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object res) {
            activity.hideLoading();
            PatientListRes data = (PatientListRes) res;
            // Only code 0 triggers the reload. Other codes and errors leave the current list as it
            // is and toast the message.
            if (data.code == 0) {
                // reload the list
                activity.loadPatients();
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
