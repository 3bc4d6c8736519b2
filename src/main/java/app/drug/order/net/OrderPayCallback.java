/*
 * Hands the reply of OrderPayTask to its listener: a non-null OrderPayAliRes goes to onSuccess,
 * while a failed call or empty body goes to onError.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.OrderPayAliRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderPayCallback implements Callback<OrderPayAliRes> {
    final OrderPayTask presenter;

    OrderPayCallback(OrderPayTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<OrderPayAliRes> call, Throwable t) {
        // Same text as the null-body case, so the listener cannot tell a network failure from an
        // empty reply.
        if (presenter.listener != null)
            presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<OrderPayAliRes> call, Response<OrderPayAliRes> response) {
        Log.e("response = ", String.valueOf(response.body()));
        // With no listener there is nothing to report, so the reply is only logged.
        if (presenter.listener == null)
            return;
        if (response.body() == null)
            presenter.listener.onError("请求失败了");
        else
            presenter.listener.onSuccess(response.body());
    }
}
