/*
 * Passes the order-details reply from the asynchronous call to OrderDetailsPresenter's listener:
 * onSuccess with the body, or onError with a fixed message when the body is missing or the call
 * fails.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.GetOrderDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderDetailsCallback implements Callback<GetOrderDetailsRes> {    // 关键一步  实现callback的泛型接口

    final OrderDetailsPresenter presenter;

    OrderDetailsCallback(OrderDetailsPresenter Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public void onFailure(Call<GetOrderDetailsRes> call, Throwable t) {        // 固定写法 请求失败时的回调
        if (presenter.listener != null)
            presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<GetOrderDetailsRes> call, Response<GetOrderDetailsRes> response) { // 固定写法 请求成功时的回调
        Log.e("response Object111 = ", String.valueOf(response.body()));
        // With no listener neither branch runs and the reply is only logged; String.valueOf above
        // keeps a null body from throwing while it is logged.
        if (presenter.listener != null && response.body() == null)
            presenter.listener.onError("请求失败了");
        else if (presenter.listener != null)
            presenter.listener.onSuccess(response.body());
    }
}
