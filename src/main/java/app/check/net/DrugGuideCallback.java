/*
 * Reports a DrugGuideApi reply to that task's listener. A bodyless reply is treated as a failure
 * with one fixed message, and a reply with a body is logged and passed to onSuccess.
 */
package app.check.net;

import android.util.Log;

import modulebase.net.res.check.DrugGuideRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugGuideCallback implements Callback<DrugGuideRes> {

    final DrugGuideApi owner;

    DrugGuideCallback(DrugGuideApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<DrugGuideRes> call, Throwable throwable) {
        if (owner.listener != null) {
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<DrugGuideRes> call, Response<DrugGuideRes> response) {
        if (response.body() == null) {
            // Going through onFailure keeps a single error path. The status code in the exception
            // text is not passed on to the listener.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ",String.valueOf(response.body()));
        if (owner.listener != null) {
            owner.listener.onSuccess(response.body());
        }
    }
}
