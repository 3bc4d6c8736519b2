/*
 * Passes the reply to VaccinePatientListPresenter's request to its listener. A non-null
 * VaccinePersonListRes is logged as JSON and sent to onSuccess; a failure or null body sends
 * onError a fixed message.
 */
package app.vaccine.order;

import android.util.Log;

import com.google.gson.Gson;
import com.lorleren.vaccine.net.res.VaccinePersonListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VaccinePatientListCallback implements Callback<VaccinePersonListRes> {

    final VaccinePatientListPresenter presenter;

    VaccinePatientListCallback(VaccinePatientListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<VaccinePersonListRes> call, Throwable t) {
        if (presenter.listener != null)
            presenter.listener.onError("服务器繁忙，请稍后再试");

    }

    @Override
    public void onResponse(Call<VaccinePersonListRes> call, Response<VaccinePersonListRes> response) {
        // Because Retrofit leaves body() null on non-2xx replies, those are reported as errors; a
        // null listener drops them.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));

            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }

    }
}
