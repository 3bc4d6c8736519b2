/*
 * Routes the Retrofit reply for an order-detail query to the listener of the owning
 * DemandOrderDetailPresenter. A non-null body goes to onSuccess, while a transport failure and an
 * empty body both raise the same fixed busy-server message through onError.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.GetOrderDetailsRes2_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe: 订单详情回调
 */
class DemandOrderDetailCallback implements Callback<GetOrderDetailsRes2_2> {
    final DemandOrderDetailPresenter presenter;

    DemandOrderDetailCallback(DemandOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GetOrderDetailsRes2_2> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetOrderDetailsRes2_2> call, Response<GetOrderDetailsRes2_2> response) {
        // Retrofit leaves body() null for non-2xx statuses, so an HTTP error status lands in the
        // else branch. With no listener set, the reply is dropped silently and nothing is logged.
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
