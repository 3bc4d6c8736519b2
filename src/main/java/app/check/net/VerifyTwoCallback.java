/*
 * Delivers SignNameManager's signName reply to its SignNameListener.
 */
package app.check.net;

import android.util.Log;

import com.google.gson.Gson;

import modulebase.net.res.check.VarifyTwoRes;

import app.util.log.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyTwoCallback implements Callback<VarifyTwoRes> {

    final SignNameManager manager;

    VerifyTwoCallback(SignNameManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call<VarifyTwoRes> call, Throwable t) {

        // A network failure sends a fixed message to the listener and logs the throwable as JSON.
        // Without a listener, neither happens.
        if (manager.listener != null) {
            manager.listener.onError("服务器繁忙，请稍后再试");
            Log.e("服务器繁忙，请稍后再试 ", JsonUtils.toJson(t));
        }
    }

    @Override
    public void onResponse(Call<VarifyTwoRes> call, Response<VarifyTwoRes> response) {

        // Success needs both a listener and a non-null body. A null body, which Retrofit gives for
        // non-2xx replies, becomes the same fixed error.
        if (manager.listener != null && response.body() != null) {

            Log.e("response = ", new Gson().toJson(response.body()));
            manager.listener.onSuccess(response.body());

        } else {

            if (manager.listener != null) manager.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
