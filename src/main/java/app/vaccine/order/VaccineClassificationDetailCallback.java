/*
 * Receives the classification detail response and forwards it to the listener held by the
 * VaccineClassificationDetailTask that created it. A non-null body is logged as JSON and passed to
 * onSuccess. A network failure or a null body sends one fixed busy-server message to onError.
 */
package app.vaccine.order;

import android.util.Log;

import com.google.gson.Gson;
import com.lorleren.vaccine.net.res.VaccineListDeRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VaccineClassificationDetailCallback implements Callback<VaccineListDeRes> {
    final VaccineClassificationDetailTask task;

    VaccineClassificationDetailCallback(VaccineClassificationDetailTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<VaccineListDeRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<VaccineListDeRes> call, Response<VaccineListDeRes> response) {
        // Retrofit gives a null body for non-2xx responses, so those end in onError as well.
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
