/*
 * Passes SignValuationPresenter's informed-consent info reply to its listener, or the busy message
 * when the call fails.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.SignValuationPRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SignValuationCallback implements Callback<SignValuationPRes> {
    final SignValuationPresenter presenter;

    SignValuationCallback(SignValuationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<SignValuationPRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<SignValuationPRes> call, Response<SignValuationPRes> response) {
        // A body is delivered only when Retrofit parsed one, which happens on success statuses.
        // Otherwise, if a listener is set, onError gets the same busy message as onFailure.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onResult(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
