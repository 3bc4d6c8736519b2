/*
 * Reports a consumables-detail reply to the ToolsDetailsPresenter's listener. Transport failures
 * and non-2xx statuses give onError with a fixed message, and 2xx replies give onSuccess with the
 * ToolDetailsRes body.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.ToolDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ToolsDetailsCallback implements Callback<ToolDetailsRes> {
    private final ToolsDetailsPresenter presenter;

    ToolsDetailsCallback(ToolsDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<ToolDetailsRes> call, Throwable throwable) {
        // With no listener set, a failure is dropped without any log.
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<ToolDetailsRes> call, Response<ToolDetailsRes> response) {
        // The body is logged first, so a non-2xx reply logs "null" even when no listener is set.
        Log.e("response = " , String.valueOf(response.body()));
        if (presenter.listener != null) {
            // body() is null when the HTTP status is not 2xx, so that case is reported as an error.
            if (response.isSuccessful()) {
                presenter.listener.onSuccess(response.body());
            } else {
                presenter.listener.onError("请求失败了");
            }
        }
    }
}
