package app.vaccine.order;

import android.util.Log;

import com.lorleren.vaccine.net.res.OrderPayAliRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unlike the other callbacks here, any HTTP reply with a body goes to onSuccess whatever its
 * status. onError is used for transport failures and replies without a body, with its own message.
 */
class OrderPayCallback implements Callback<OrderPayAliRes> {

    final OrderPayPresenter presenter;

    OrderPayCallback(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<OrderPayAliRes> call, Throwable t) {
        if (presenter.listener != null)
            presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<OrderPayAliRes> call, Response<OrderPayAliRes> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", response.body().toString());
        if (presenter.listener != null)
            presenter.listener.onSuccess(response.body());
    }
}
