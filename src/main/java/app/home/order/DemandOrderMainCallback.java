/*
 * Delivers the reply to the order-main query of DemandOrderMainPresenter. A present body is logged
 * as Gson JSON and passed to onSuccess. A network failure, or a response without a body, becomes
 * one fixed busy-server message on onError.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.GetOrderDetailsRes2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe: 订单详情回调
 */
class DemandOrderMainCallback implements Callback<GetOrderDetailsRes2> {
    final DemandOrderMainPresenter presenter;

    DemandOrderMainCallback(DemandOrderMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GetOrderDetailsRes2> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetOrderDetailsRes2> call, Response<GetOrderDetailsRes2> response) {
        // A non-2xx status gives a null body in Retrofit and so reports an error. If the listener
        // is null, neither branch notifies anyone.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else {
            if (presenter.listener != null) {
                presenter.listener.onError("服务器繁忙，请稍后再试");
            }
        }
    }
}
