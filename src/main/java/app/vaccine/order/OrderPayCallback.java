package app.vaccine.order;

import android.util.Log;

import com.lorleren.vaccine.net.res.OrderPayAliRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unlike the other callbacks here, any HTTP reply goes to onSuccess whatever its status. onError
 * is used only for transport failures, with its own message.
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
        Log.e("response = ", response.body().toString());
        if (presenter.listener != null)
            presenter.listener.onSuccess(response.body());
    }
}
