/*
 * Reports the outcome of the order-detail update call to OrderAgainPresenter's listener: a present
 * body goes to onSuccess, and a missing body or a failed call goes to onError with a fixed
 * message.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.AddressListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderAgainCallback implements Callback<AddressListRes> {    // 关键一步  实现callback的泛型接口

    final OrderAgainPresenter presenter;

    OrderAgainCallback(OrderAgainPresenter Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public void onFailure(Call<AddressListRes> call, Throwable t) {        // 固定写法 请求失败时的回调
        if (presenter.listener != null)
            presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<AddressListRes> call, Response<AddressListRes> response) { // 固定写法 请求成功时的回调
        // This check has to come before the log line, whose toString would throw on a null body; a
        // non-2xx reply also arrives with a null body and ends up here.
        if (response.body() == null) {
            if (presenter.listener != null)
                presenter.listener.onError("请求失败了");
            return;
        }
        Log.e("response = ", response.body().toString());
        if (presenter.listener != null)
            presenter.listener.onSuccess(response.body());
    }
}
