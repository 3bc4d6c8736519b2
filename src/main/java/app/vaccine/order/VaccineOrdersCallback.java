/*
 * Receives an order list response and reports it to the listener of the PatientOrderListPresenter
 * passed in. A non-null body is logged as JSON and passed to onSuccess. A failed call or a null
 * body produces one fixed busy-server message on onError.
 */
package app.vaccine.order;

import android.util.Log;

import com.google.gson.Gson;
import com.lorleren.vaccine.net.res.VaccineOrdersRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VaccineOrdersCallback implements Callback<VaccineOrdersRes> {
    final PatientOrderListPresenter task;

    VaccineOrdersCallback(PatientOrderListPresenter task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<VaccineOrdersRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<VaccineOrdersRes> call, Response<VaccineOrdersRes> response) {
        // Retrofit returns a null body for non-2xx responses, so those reach onError as well.
        if (task.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            task.listener.onSuccess(response.body());
        } else {
            if (task.listener != null) {
                task.listener.onError("服务器繁忙，请稍后再试");
            }
        }
    }
}
