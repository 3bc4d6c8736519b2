/*
 * Routes the outcome of a NucleinListTask post to that task's listener: a reply with a body is
 * logged as JSON and passed to onSuccess, while a transport failure or a missing body both become
 * onError with one fixed message.
 */
package app.nurse.nuclein;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.NucleinInfoRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NucleinListCallback implements Callback<NucleinInfoRes> {
    final NucleinListTask task;

    NucleinListCallback(NucleinListTask task) {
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
        // Retrofit leaves body null for non-2xx replies, so HTTP errors also end in onError.
        if (task.listener != null && response.body() != null) {
            Log.e("SaveNucleinManager = ", new Gson().toJson(response.body()));
            task.listener.onSuccess(response.body());
        } else if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
