/*
 * Hands the NucleinInfoRes reply of an AppointmentNucleinTask post to that task's listener,
 * logging the body as JSON first; a network failure, a non-2xx reply (whose body Retrofit leaves
 * null) or an empty body all yield onError with the same fixed message.
 */
package app.nurse.nuclein;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.NucleinInfoRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveNucleinInfoCallback implements Callback<NucleinInfoRes> {
    final AppointmentNucleinTask task;

    SaveNucleinInfoCallback(AppointmentNucleinTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<NucleinInfoRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<NucleinInfoRes> call, Response<NucleinInfoRes> response) {
        // The listener is read at reply time, so one set after the call was sent still receives
        // the result.
        if (task.listener != null && response.body() != null) {
            Log.e("SaveNucleinManager = ", new Gson().toJson(response.body()));
            task.listener.onSuccess(response.body());
        } else if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
