/*
 * Delivers the reply of HosDrugTask's call to its listener, using one fixed message for both a
 * failed call and an empty body.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.GetHosDrugRes;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HosDrugCallback implements Callback<GetHosDrugRes> {
    final HosDrugTask task;

    HosDrugCallback(HosDrugTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<GetHosDrugRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetHosDrugRes> call, Response<GetHosDrugRes> response) {
        // The success branch needs both a listener and a body. A null body with a listener falls
        // to the error branch, and without a listener nothing happens. Gson serializes the body
        // again just for the log line.
        if (task.listener != null && response.body() != null) {
            Log.e("response 222 = ", new Gson().toJson(response.body()));
            task.listener.onSuccess( response.body());
        } else if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
