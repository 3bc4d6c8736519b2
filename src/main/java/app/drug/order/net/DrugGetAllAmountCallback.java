/*
 * Forwards the outcome of the postAllAmount call that DrugGetAllAmountPresenter enqueues to that
 * presenter's listener. The listener field is read at each callback, so a null listener means the
 * result is ignored.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugGetAllAmountRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugGetAllAmountCallback implements Callback<DrugGetAllAmountRes>{
    final DrugGetAllAmountPresenter presenter;

    DrugGetAllAmountCallback(DrugGetAllAmountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DrugGetAllAmountRes> call, Throwable t) {
        if (presenter.listener != null) {
            // The log line runs only when a listener is present.
            presenter.listener.onError("请求失败了"+ t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<DrugGetAllAmountRes> call, Response<DrugGetAllAmountRes> response) {
        // Non-2xx replies arrive from Retrofit with a null body and are rerouted to onFailure. For
        // example, a 401 yields the prefix plus "java.lang.Exception: HTTP 401".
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
