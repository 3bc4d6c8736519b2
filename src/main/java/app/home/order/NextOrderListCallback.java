/*
 * Hands the order-list reply of NextOrderListPresenter to its listener. A non-null body is logged
 * and sent to onSuccess. A call failure, or a reply without a body, yields the fixed busy-server
 * message through onError.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.GetNurseOrderListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe: 订单列表回调
 */
class NextOrderListCallback implements Callback<GetNurseOrderListRes> {
    final NextOrderListPresenter presenter;

    NextOrderListCallback(NextOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GetNurseOrderListRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetNurseOrderListRes> call, Response<GetNurseOrderListRes> response) {
        // Non-2xx responses have a null body in Retrofit and fall through to onError. No listener
        // means no output at all.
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
