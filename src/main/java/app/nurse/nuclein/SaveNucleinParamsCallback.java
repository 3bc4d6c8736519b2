/*
 * Delivers the reply to a SaveNucleinTask post, whether that task used the save or the update
 * service, parsed as NucleinParamsRes: a body goes to onSuccess after being logged as JSON, and a
 * failure or a null body goes to onError.
 */
package app.nurse.nuclein;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.NucleinParamsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveNucleinParamsCallback implements Callback<NucleinParamsRes> {
    final SaveNucleinTask task;

    SaveNucleinParamsCallback(SaveNucleinTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<NucleinParamsRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<NucleinParamsRes> call, Response<NucleinParamsRes> response) {
        // Both checks read task.listener at reply time; if it is null, the reply is discarded.
        if (task.listener != null && response.body() != null) {
            Log.e("SaveNucleinManager = ", new Gson().toJson(response.body()));
            task.listener.onSuccess(response.body());
        } else if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
