/*
 * Hands VerifyTwoManager's verifyTwoElement reply to its VerifyTwoListener.
 */
package app.check.net;

import android.util.Log;

import com.google.gson.Gson;

import modulebase.net.res.check.CheckIsSuccessRes;

import app.util.log.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class IsSuccessCallback implements Callback<CheckIsSuccessRes> {

    final VerifyTwoManager manager;

    IsSuccessCallback(VerifyTwoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call<CheckIsSuccessRes> call, Throwable t) {

        // On a network failure the listener gets a fixed message and the throwable is logged as
        // JSON. With no listener set, nothing is logged.
        if (manager.listener != null) {
            manager.listener.onError("服务器繁忙，请稍后再试");
            Log.e("服务器繁忙，请稍后再试 ", JsonUtils.toJson(t));
        }
    }

    @Override
    public void onResponse(Call<CheckIsSuccessRes> call, Response<CheckIsSuccessRes> response) {

        // A null body, which includes any non-2xx reply, goes to onError rather than onSuccess.
        if (manager.listener != null && response.body() != null) {

            Log.e("response = ", new Gson().toJson(response.body()));
            manager.listener.onSuccess(response.body());

        } else {

            if (manager.listener != null) manager.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
