/*
 * Relays the asynchronous reply to BloodSugarMarkRequest's call to that request's listener. A
 * non-null body is logged as JSON and passed to onSuccess. A transport failure or a missing body
 * becomes onError with one fixed message.
 */
package app.device.api;

import app.util.Logger;

import com.google.gson.Gson;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarMarkRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BloodSugarMarkCallback2 implements Callback<BloodSugarMarkRes> {
    final BloodSugarMarkRequest owner;

    BloodSugarMarkCallback2(BloodSugarMarkRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BloodSugarMarkRes> call, Throwable t) {
        if (owner.listener!=null){
            owner. listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<BloodSugarMarkRes> call, Response<BloodSugarMarkRes> response) {
        // Retrofit leaves body() null for non-2xx codes, so those replies also reach onError.
        if (owner.listener!=null && response.body()!=null){
            Logger.logWithTag("response = ",new Gson().toJson(response.body()));
            owner. listener.onSuccess(response.body());
        }else {
            if (owner.listener!=null){
                owner. listener.onError("服务器繁忙，请稍后再试");
            }
        }

    }
}
