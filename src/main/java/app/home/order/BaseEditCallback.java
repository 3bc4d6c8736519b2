/*
 * Relays a base-edit reply from Retrofit to BaseEditPresenter's listener, which is read when the
 * reply arrives rather than when the call starts.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.DiseaseRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BaseEditCallback implements Callback<DiseaseRes> {
    final BaseEditPresenter presenter;

    BaseEditCallback(BaseEditPresenter presenter) {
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
        // A null body, as Retrofit gives for non-2xx statuses, reports the same busy message as a
        // network failure. With no listener the reply is dropped.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onResult(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
