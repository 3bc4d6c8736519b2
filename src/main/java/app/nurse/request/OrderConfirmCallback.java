/*
 * Forwards the reply of an order-confirm call, parsed as VarifyHosPayCodeRes, to the
 * OrderConfirmPresenter's listener. A null body is handed to onFailure, so listeners see one fixed
 * error message both for transport failures and for non-2xx or bodiless replies.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.VarifyHosPayCodeRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderConfirmCallback implements Callback<VarifyHosPayCodeRes> {
    private final OrderConfirmPresenter presenter;

    OrderConfirmCallback(OrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<VarifyHosPayCodeRes> call, Throwable throwable) {
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<VarifyHosPayCodeRes> call, Response<VarifyHosPayCodeRes> response) {
        // The exception only labels the status; onFailure discards it, so a 404 builds "HTTP 404"
        // that the listener never sees.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // A non-null body is guaranteed here, so the logged text is the body's toString.
        Log.e("response = " , String.valueOf(response.body()));
        if (presenter.listener != null) {
            presenter.listener.onSuccess(response.body());
        }
    }
}
