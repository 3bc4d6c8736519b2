/*
 * Passes the reply of DemandAddPresenter's call to that presenter's listener, whether the call is
 * demand add or one of the service variants its setters pick.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.DiseaseRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DemandAddCallback implements Callback<DiseaseRes> {
    final DemandAddPresenter presenter;

    DemandAddCallback(DemandAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DiseaseRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<DiseaseRes> call, Response<DiseaseRes> response) {
        // Only a non-null body reaches onResult. A null body, which Retrofit returns on non-2xx
        // statuses, and any failure share one busy message.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onResult(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
