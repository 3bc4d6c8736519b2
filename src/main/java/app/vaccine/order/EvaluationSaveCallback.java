package app.vaccine.order;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Any HTTP reply with a body goes to onSuccess as an untyped body. onError is used for transport
 * failures and replies without a body.
 */
class EvaluationSaveCallback implements Callback<Object> {

    final EvaluationSavePresenter presenter;

    EvaluationSaveCallback(EvaluationSavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        if (presenter.listener != null)
            presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", response.body().toString());
        if (presenter.listener != null)
            presenter.listener.onSuccess(response.body());

    }
}
