/*
 * Forwards the result of DrugSaveEvaluatePresenter's postSaveEvaluate call to that presenter's
 * listener. The reply is typed DrugDetailsRes. The listener is read on each callback, so when it
 * is null the outcome is dropped.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugSaveEvaluateCallback implements Callback<DrugDetailsRes>{
    final DrugSaveEvaluatePresenter presenter;

    DrugSaveEvaluateCallback(DrugSaveEvaluatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DrugDetailsRes> call, Throwable t) {
        if (presenter.listener != null) {
            // Logging happens only when a listener is set.
            presenter.listener.onError("请求失败了"+ t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<DrugDetailsRes> call, Response<DrugDetailsRes> response) {
        // Retrofit gives a null body for non-2xx replies, so those become failures. For example, a
        // 400 yields the prefix plus "java.lang.Exception: HTTP 400".
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", String.valueOf(response.body()));

        if (presenter.listener != null) {
            presenter.listener.onSuccess(response.body());
        }
    }
}
