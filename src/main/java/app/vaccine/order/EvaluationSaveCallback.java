package app.vaccine.order;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Any HTTP reply goes to onSuccess as an untyped body. onError is used only for transport
 * failures.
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
        Log.e("response = ", response.body().toString());
        if (presenter.listener != null)
            presenter.listener.onSuccess(response.body());

    }
}
