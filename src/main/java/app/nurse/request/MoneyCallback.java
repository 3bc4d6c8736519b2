/*
 * Reports a money query's result to the MoneyPresenter's listener. A null body is routed into
 * onFailure, so the listener sees one fixed error message both for transport failures and for
 * non-2xx or bodiless replies.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.MoneyRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MoneyCallback implements Callback<MoneyRes> {
    private final MoneyPresenter presenter;

    MoneyCallback(MoneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<MoneyRes> call, Throwable throwable) {
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<MoneyRes> call, Response<MoneyRes> response) {
        // For example, a 500 reply has a null body, so an Exception carrying "HTTP 500" is built
        // and passed to onFailure, which ignores it and sends only the fixed message.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // This is reached only with a non-null body, so the log never prints "null".
        Log.e("response = " , String.valueOf(response.body()));
        if (presenter.listener != null) {
            presenter.listener.onSuccess(response.body());
        }
    }
}
