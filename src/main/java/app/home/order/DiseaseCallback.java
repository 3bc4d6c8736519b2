/*
 * Delivers the reply of RequirementToOrderPresenter's submit call to its listener, which is looked
 * up when Retrofit calls back.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.DiseaseRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DiseaseCallback implements Callback<DiseaseRes> {
    final RequirementToOrderPresenter presenter;

    DiseaseCallback(RequirementToOrderPresenter presenter) {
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
        // A present body is logged as JSON by Gson and then passed on. A missing body, as on
        // non-2xx statuses, is reported with the same busy message that onFailure sends.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onResult(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
