/*
 * Delivers a CheckPrivateUrlApi reply to that task's listener. A reply with a body is logged as
 * JSON and passed to onSuccess, and a network failure or empty reply becomes onError with one
 * fixed message.
 */
package app.check.net;

import android.util.Log;

import com.google.gson.Gson;

import modulebase.net.res.check.CheckPrivateUrlRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PrivateUrlCallback implements Callback<CheckPrivateUrlRes> {

    final CheckPrivateUrlApi owner;

    PrivateUrlCallback(CheckPrivateUrlApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<CheckPrivateUrlRes> call, Throwable throwable) {
        if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<CheckPrivateUrlRes> call, Response<CheckPrivateUrlRes> response) {

        // If no listener is set, the reply is neither logged nor reported.
        if (owner.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            owner.listener.onSuccess(response.body());
        } else if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
