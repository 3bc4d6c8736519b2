/*
 * Relays the DrugQueryLogisticsRes reply to the listener field of the TrackOrderTask passed in.
 * That field is read on every callback, so a listener set after sending is honoured and a null one
 * drops the result.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugQueryLogisticsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugQueryLogisticsCallback implements Callback<DrugQueryLogisticsRes>{
    final TrackOrderTask presenter;

    DrugQueryLogisticsCallback(TrackOrderTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DrugQueryLogisticsRes> call, Throwable t) {
        if (presenter.listener != null) {
            // The throwable is logged only when a listener is attached.
            presenter.listener.onError("请求失败了"+ t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<DrugQueryLogisticsRes> call, Response<DrugQueryLogisticsRes> response) {
        // A null body, which Retrofit returns for non-2xx codes, is turned into a failure. For
        // example, a 404 produces the prefix plus "java.lang.Exception: HTTP 404".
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
