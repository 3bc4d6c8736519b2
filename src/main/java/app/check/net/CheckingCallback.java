/*
 * Delivers a CheckIsCheckingApi reply to that task's listener. A reply with a body is logged and
 * passed to onSuccess. A network failure or an empty reply becomes onError with one fixed message.
 */
package app.check.net;

import android.util.Log;

import com.google.gson.Gson;

import modulebase.net.res.check.CheckIsCheckingRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckingCallback implements Callback<CheckIsCheckingRes> {

    final CheckIsCheckingApi owner;

    CheckingCallback(CheckIsCheckingApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<CheckIsCheckingRes> call, Throwable throwable) {
        if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<CheckIsCheckingRes> call, Response<CheckIsCheckingRes> response) {

        // With no listener set, nothing is logged or reported, even when a body arrived.
        if (owner.listener != null && response.body() != null) {
            Log.e("CheckingManager = ", new Gson().toJson(response.body()));
            owner.listener.onSuccess(response.body());
        } else if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
