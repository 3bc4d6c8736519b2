/*
 * Turns the outcome of the asynchronous consumables-list call into one call on the presenter's
 * listener: a decoded body goes to onSuccess, and a transport failure or a missing body goes to
 * onError with a fixed message.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.GetToolsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConsumablesCallback implements Callback<GetToolsRes> {    // 关键一步  实现callback的泛型接口

    final ConsumablesPresenter presenter;

    ConsumablesCallback(ConsumablesPresenter Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public void onFailure(Call<GetToolsRes> call, Throwable t) {        // 固定写法 请求失败时的回调
        if (presenter.listener != null)
            presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<GetToolsRes> call, Response<GetToolsRes> response) { // 固定写法 请求成功时的回调
        Log.e("response = ", String.valueOf(response.body()));
        if (presenter.listener == null)
            return;
        // Retrofit gives no decoded body for a non-2xx reply, so an HTTP error status is reported
        // as an error here as well.
        if (response.body() == null)
            presenter.listener.onError("请求失败了");
        else
            presenter.listener.onSuccess(response.body());
    }
}
