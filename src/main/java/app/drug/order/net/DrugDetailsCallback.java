/*
 * Delivers the reply to DrugDetailsPresenter's postDrugDetails call to that presenter's listener.
 * The field is read at callback time, so when no listener is set the outcome is discarded.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugDetailsCallback implements Callback<DrugDetailsRes>{
    final DrugDetailsPresenter presenter;

    DrugDetailsCallback(DrugDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DrugDetailsRes> call, Throwable t) {
        if (presenter.listener != null) {
            // The throwable is logged only when a listener exists.
            presenter.listener.onError("请求失败了"+ t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<DrugDetailsRes> call, Response<DrugDetailsRes> response) {
        // A null body, which Retrofit gives for non-2xx codes, becomes a failure. For example, a
        // 500 reaches onError as the prefix plus "java.lang.Exception: HTTP 500".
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
