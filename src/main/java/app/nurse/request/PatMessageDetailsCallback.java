package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.PatMessageDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the message details result to the presenter's listener; with no listener set, the result
 * is dropped.
 */
class PatMessageDetailsCallback implements Callback<PatMessageDetailsRes> {
    private final PatMessageDetailsPresenter presenter;

    PatMessageDetailsCallback(PatMessageDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<PatMessageDetailsRes> call, Throwable throwable) {
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<PatMessageDetailsRes> call, Response<PatMessageDetailsRes> response) {
        Log.e("response = " , String.valueOf(response.body()));
        if (presenter.listener != null) {
            // body() is null when the HTTP status is not 2xx, so onSuccess can receive a null
            // value.
            presenter.listener.onSuccess(response.body());
        }
    }
}
