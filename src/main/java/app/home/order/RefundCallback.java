/*
 * Hands RefundPresenter's refund-apply reply to its listener. The reply is typed as ApplyRefundRes
 * but delivered as Object.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.ApplyRefundRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RefundCallback implements Callback<ApplyRefundRes> {
    final RefundPresenter presenter;

    RefundCallback(RefundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<ApplyRefundRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<ApplyRefundRes> call, Response<ApplyRefundRes> response) {
        // Retrofit gives a body only on success statuses, so a null body and a network failure
        // both give the listener the same busy message.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onResult(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
