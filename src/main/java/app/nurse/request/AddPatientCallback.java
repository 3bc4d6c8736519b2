/*
 * Turns the result of a patient-save call into a call on the listener of the AddPatientPresenter
 * it holds. Network failures and non-2xx statuses yield onError with a fixed message, and 2xx
 * yields onSuccess with the RelationshipRes body. With no listener, onResponse only logs and
 * onFailure does nothing.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.RelationshipRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddPatientCallback implements Callback<RelationshipRes> {
    private final AddPatientPresenter presenter;

    AddPatientCallback(AddPatientPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<RelationshipRes> call, Throwable throwable) {
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<RelationshipRes> call, Response<RelationshipRes> response) {
        // The log runs before the listener check, so it happens even when nobody is listening.
        Log.e("response = " , String.valueOf(response.body()));
        if (presenter.listener != null) {
            // Retrofit leaves body() null for non-2xx statuses, so those are reported as errors.
            if (response.isSuccessful()) {
                presenter.listener.onSuccess(response.body());
            } else {
                presenter.listener.onError("请求失败了");
            }
        }
    }
}
