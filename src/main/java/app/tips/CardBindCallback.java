/*
 * Passes the card-binding reply to CardBindPresenter's listener. A transport failure becomes
 * onError with a fixed message. Any response, even one with a null body, is logged as JSON and
 * then goes to onSuccess.
 */
package app.tips;

import android.util.Log;

import modulebase.net.res.tips.BindRes;

import app.util.log.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CardBindCallback implements Callback<BindRes> {

    final CardBindPresenter presenter;

    CardBindCallback(CardBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BindRes> call, Throwable t) {
        // The listener is optional, and without one the result is dropped.
        if (presenter.listener != null)
            presenter.listener.onError("请求失败了");

    }

    @Override
    public void onResponse(Call<BindRes> call, Response<BindRes> response) {
        Log.e("response = ", JsonUtils.toJson(response.body()));
        if (presenter.listener != null)
            presenter.listener.onSuccess(response.body());
    }
}
