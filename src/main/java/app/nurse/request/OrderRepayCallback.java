/*
 * Delivers order-repay replies to the OrderRepayPresenter's listener and counts any reply with a
 * non-null body as success, logging it as JSON. Transport failures and null bodies, including
 * non-2xx statuses, both give the same fixed error message.
 */
package app.nurse.request;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.OrderPayAliRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderRepayCallback implements Callback<OrderPayAliRes> {
    private final OrderRepayPresenter presenter;

    OrderRepayCallback(OrderRepayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<OrderPayAliRes> call, Throwable throwable) {
        if (presenter.listener != null) presenter.listener.onError("服务器繁忙，请稍后再试");
    }

    @Override
    public void onResponse(Call<OrderPayAliRes> call, Response<OrderPayAliRes> response) {
        // The check is on body() rather than isSuccessful(); a new Gson instance is used only to
        // turn the body into log text.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = " , new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null){
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
