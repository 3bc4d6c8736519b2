/*
 * Reports the evaluation save outcome to the DrugEvaluateListener held by the loader instead of
 * through BaseCallback event codes. Transport failures and empty bodies both end in onError with
 * one fixed message, and a non-empty body goes to onSuccess.
 */
package app.drugs.request;

import android.util.Log;

import mroom.net.res.internet_drug.DrugEvaluateRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugEvaluateCallback implements Callback<DrugEvaluateRes> {

    final DrugEvaluateLoader presenter;

    DrugEvaluateCallback(DrugEvaluateLoader presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onFailure(Call<DrugEvaluateRes> call, Throwable t) {
        // If no listener has been set, the outcome is dropped without notice.
        if(presenter.listener != null) {
            presenter.listener.onError("请求失败了");
        }
    }


    @Override
    public void onResponse(Call<DrugEvaluateRes> call, Response<DrugEvaluateRes> response) {
        if (response.body() == null) {
            // Retrofit leaves the body null for non-2xx replies such as HTTP 500, so these count
            // as failures; the HTTP code goes only into the exception, which onFailure does not
            // read.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", response.body().toString());
        if(presenter.listener != null) {
            presenter.listener.onSuccess( response.body());
        }
    }

}
