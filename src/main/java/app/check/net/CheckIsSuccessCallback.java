package app.check.net;

import android.util.Log;

import app.util.log.JsonUtils;

import modulebase.net.res.check.CheckIsSuccessRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A reply without a body, as on a non-2xx reply, reaches the listener's onError as a failed
 * request does; any other reply goes to onSuccess.
 */
class CheckIsSuccessCallback implements Callback<CheckIsSuccessRes> {

    final CheckIsSuccessApi owner;

    CheckIsSuccessCallback(CheckIsSuccessApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<CheckIsSuccessRes> call, Throwable throwable) {
        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
            // The throwable is logged only when a listener is set.
            Log.e("请求失败了 ", JsonUtils.toJson(throwable));
        }
    }

    @Override
    public void onResponse(Call<CheckIsSuccessRes> call, Response<CheckIsSuccessRes> response) {
        Log.e("response = ", JsonUtils.toJson(response.body()));
        if (owner.listener != null) {
            if (response.body() == null) {
                owner.listener.onError("请求失败了");
                return;
            }
            owner.listener.onSuccess(response.body());
        }
    }
}
