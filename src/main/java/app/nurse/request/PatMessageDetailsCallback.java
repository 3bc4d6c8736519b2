/*
 * Hands a patient-message-detail reply to the PatMessageDetailsPresenter's listener. A null body
 * is redirected into onFailure, so transport failures and non-2xx or empty replies both produce
 * one fixed error message, and only a non-null body reaches onSuccess.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.PatMessageDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        // The status code is put into the exception, but onFailure ignores the throwable, so a 503
        // reply just becomes the fixed message.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Logging happens only for non-null bodies, and even when no listener is set.
        Log.e("response = " , String.valueOf(response.body()));
        if (presenter.listener != null) {
            presenter.listener.onSuccess(response.body());
        }
    }
}
