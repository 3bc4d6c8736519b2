/*
 * Delivers the refund-rule tips reply of RefundTipsPresenter to its listener. onSuccess gets any
 * non-null body after it is logged as JSON. A failed call, or an empty or non-2xx reply, produces
 * the fixed busy-server message on onError.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.GetRefundTipsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe: 用户退款规则提示回调
 */
class RefundTipsCallback implements Callback<GetRefundTipsRes> {
    final RefundTipsPresenter presenter;

    RefundTipsCallback(RefundTipsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GetRefundTipsRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetRefundTipsRes> call, Response<GetRefundTipsRes> response) {
        // If the listener is null, the result is dropped and nothing is logged.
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
