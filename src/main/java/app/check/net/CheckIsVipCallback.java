/*
 * Turns a CheckIsVipApi reply into a listener call. A bodyless reply is sent through onFailure, so
 * it ends up the same as a network error. A reply with a body is logged and passed to onSuccess.
 */
package app.check.net;

import android.util.Log;

import app.util.log.JsonUtils;

import modulebase.net.res.check.CheckIsVipRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckIsVipCallback implements Callback<CheckIsVipRes> {

    final CheckIsVipApi owner;

    CheckIsVipCallback(CheckIsVipApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<CheckIsVipRes> call, Throwable throwable) {
        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
            Log.e("请求失败了 ", JsonUtils.toJson(throwable));
        }
    }

    @Override
    public void onResponse(Call<CheckIsVipRes> call, Response<CheckIsVipRes> response) {
        if (response.body() == null) {
            // The synthetic exception carries the status code, for example "HTTP 404" for a 404
            // reply. onFailure logs it as JSON and reports the fixed failure message.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", JsonUtils.toJson(response.body()));
        if (owner.listener != null) {
            owner.listener.onSuccess(response.body());
        }
    }
}
