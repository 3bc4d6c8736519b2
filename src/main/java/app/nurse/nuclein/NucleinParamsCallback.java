/*
 * Reports the result of a DicListTask post, parsed as NucleinParamsRes, to that task's listener: a
 * present body is logged and given to onSuccess, and anything else becomes onError with a fixed
 * message.
 */
package app.nurse.nuclein;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.NucleinParamsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NucleinParamsCallback implements Callback<NucleinParamsRes> {
    final DicListTask task;

    NucleinParamsCallback(DicListTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<NucleinParamsRes> call, Throwable t) {
        // Without a listener the failure is dropped.
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<NucleinParamsRes> call, Response<NucleinParamsRes> response) {
        // The body is null for non-2xx replies, which therefore go to onError.
        if (task.listener != null && response.body() != null) {
            Log.e("NucleinParamsRes = ", new Gson().toJson(response.body()));
            task.listener.onSuccess(response.body());
        } else if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
