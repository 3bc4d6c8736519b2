/*
 * Handles the register-reminder response from RegisterTipsTask. It logs the body first, then
 * reports to the task's listener. Unlike the other advice callbacks, the success check is nested
 * inside the listener check.
 */
package app.advice;

import android.util.Log;

import modulebase.net.req.MBaseReq;

import dranodor.net.res.advice.RegisterTipsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.log.JsonUtils;

class RegisterTipsCallback implements Callback<RegisterTipsRes> {

    final RegisterTipsTask task;

    RegisterTipsCallback(RegisterTipsTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<RegisterTipsRes> call, Throwable throwable) {
        if (task.listener != null) {
            task.listener.onError("请求失败了");
            Log.e("Throwable " + ((MBaseReq) task.request).service + " ", throwable.toString());
        }
    }

    @Override
    public void onResponse(Call<RegisterTipsRes> call, Response<RegisterTipsRes> response) {
        // Logged before any check, so failed responses with a null body are logged too.
        Log.e("response = ", JsonUtils.toJson(response.body()));
        if (task.listener != null) {
            // With no listener set, neither success nor failure is reported. The early return only
            // skips onSuccess.
            if (!response.isSuccessful() || response.body() == null) {
                task.listener.onError("请求失败了");
                return;
            }
            task.listener.onSuccess(response.body());
        }
    }
}
