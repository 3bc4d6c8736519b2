/*
 * Forwards the next-step instruction tips reply of NextInstructionsPresenter to its listener. A
 * non-null body is logged as JSON and passed to onSuccess. A transport failure or a missing body
 * gives onError the fixed busy-server message.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.GetRebackTipsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe: 说明提示回调
 */
class NextInstructionsCallback implements Callback<GetRebackTipsRes> {
    final NextInstructionsPresenter presenter;

    NextInstructionsCallback(NextInstructionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GetRebackTipsRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetRebackTipsRes> call, Response<GetRebackTipsRes> response) {
        // A null body, which Retrofit returns for non-2xx statuses, counts as an error. Without a
        // listener, the reply is silently dropped.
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
