/*
 * Reports a DordeNixListApi reply to that task's listener. A bodyless reply is sent through
 * onFailure and gets the fixed failure message, and a reply with a body is logged as JSON and
 * passed to onSuccess.
 */
package app.check.net;

import android.util.Log;

import app.util.log.JsonUtils;

import modulebase.net.res.check.GetIsTestRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves DordeNixListApi: its reply type is GetIsTestRes, despite the owner's name.
 */
class IsTestCallback implements Callback<GetIsTestRes> {

    final DordeNixListApi owner;

    IsTestCallback(DordeNixListApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<GetIsTestRes> call, Throwable throwable) {
        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<GetIsTestRes> call, Response<GetIsTestRes> response) {
        if (response.body() == null) {
            // The status code appears only in the exception text, for example "HTTP 404". The
            // listener receives just the fixed message.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", JsonUtils.toJson(response.body()));
        if (owner.listener != null) {
            owner.listener.onSuccess(response.body());
        }
    }

}
