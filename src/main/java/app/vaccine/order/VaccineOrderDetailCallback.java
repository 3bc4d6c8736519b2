/*
 * Receives the patient order detail response and hands it to the listener of the
 * VaccineOrderDetailTask that created it. A non-null body is logged as JSON and passed to
 * onSuccess. A transport failure or a missing body ends in onError with one fixed busy-server
 * message.
 */
package app.vaccine.order;

import android.util.Log;

import com.google.gson.Gson;
import com.lorleren.vaccine.net.res.VaccineOrderDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VaccineOrderDetailCallback implements Callback<VaccineOrderDetailsRes> {
    final VaccineOrderDetailTask task;

    VaccineOrderDetailCallback(VaccineOrderDetailTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<VaccineOrderDetailsRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<VaccineOrderDetailsRes> call, Response<VaccineOrderDetailsRes> response) {
        // Retrofit leaves the body null for non-2xx responses, so those take the onError branch
        // too.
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
