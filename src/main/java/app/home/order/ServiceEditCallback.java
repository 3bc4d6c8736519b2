/*
 * Relays a reply of DemandDeletePresenter's call to its listener. It calls onSuccess rather than
 * onResult when the body is non-null, and onError otherwise.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.DiseaseRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ServiceEditCallback implements Callback<DiseaseRes> {
    final DemandDeletePresenter presenter;

    ServiceEditCallback(DemandDeletePresenter presenter) {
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
        // A null listener drops the reply. A null body, which Retrofit gives on non-2xx statuses,
        // reports the busy message just like a network failure.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
