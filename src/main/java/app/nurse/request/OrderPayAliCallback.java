/*
 * Reports an order-payment reply to the OrderPayPresenter's listener. Non-2xx statuses and
 * transport failures give onError with a fixed message, and 2xx replies give onSuccess with the
 * OrderPayAliRes body.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.OrderPayAliRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderPayAliCallback implements Callback<OrderPayAliRes> {
    private final OrderPayPresenter presenter;

    OrderPayAliCallback(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<OrderPayAliRes> call, Throwable throwable) {
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<OrderPayAliRes> call, Response<OrderPayAliRes> response) {
        // The body is logged before any check, so a non-2xx reply still logs "null" even when no
        // listener is set.
        Log.e("response = " , String.valueOf(response.body()));
        if (presenter.listener != null) {
            // body() is null when the HTTP status is not 2xx, so that case is reported as an error.
            if (!response.isSuccessful()) {
                presenter.listener.onError("请求失败了");
                // The early return keeps a failed reply from also reaching onSuccess.
                return;
            }
            presenter.listener.onSuccess(response.body());
        }
    }
}
