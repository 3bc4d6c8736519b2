/*
 * Passes the reply to the consumable order save on to the owning request's listener. Failures and
 * empty bodies both give the same fixed message.
 */
package app.nurse.request;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.RepayOrderRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConsumableCatchSaveCallback implements Callback<RepayOrderRes> {
    final ConsumableCatchSaveRequest owner;

    ConsumableCatchSaveCallback(ConsumableCatchSaveRequest request) {
        this.owner = request;
    }

    @Override
    public void onFailure(Call<RepayOrderRes> call, Throwable t) {
        if (this.owner.listener != null) {
            this.owner.listener.onError("服务器繁忙，请稍后再试");
        }

    }

    @Override
    public void onResponse(Call<RepayOrderRes> call, Response<RepayOrderRes> response) {
        // Both branches need a listener, so with none set the reply is ignored. Gson turns the
        // body into JSON only for logging. A non-2xx reply has a null body and reaches onError.
        if (owner.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            owner.listener.onSuccess(response.body());
        } else if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
