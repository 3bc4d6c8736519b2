package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.MoneyRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards the money request's result to the presenter's listener; if no listener is set, the
 * result is dropped.
 */
class MoneyCallback implements Callback<MoneyRes> {
    private final MoneyPresenter presenter;

    MoneyCallback(MoneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<MoneyRes> call, Throwable throwable) {
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<MoneyRes> call, Response<MoneyRes> response) {
        Log.e("response = " , String.valueOf(response.body()));
        if (presenter.listener != null) {
            // Retrofit leaves body() null for non-2xx statuses, so onSuccess may get null.
            presenter.listener.onSuccess(response.body());
        }
    }
}
