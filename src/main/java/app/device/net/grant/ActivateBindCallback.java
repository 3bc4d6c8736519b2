/*
 * Reports the outcome of ActivateBindRequest's call to its listener, logging the raw body first
 * even when no listener is set.
 */
package app.device.net.grant;

import android.util.Log;

import modulebase.net.res.authorize.SearchPersonRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivateBindCallback implements Callback<SearchPersonRes> {
    final ActivateBindRequest owner;

    ActivateBindCallback(ActivateBindRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<SearchPersonRes> call, Throwable t) {
        if (owner.listener!=null){
            owner. listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<SearchPersonRes> call, Response<SearchPersonRes> response) {
        Log.e("response = ",String.valueOf(response.body()));
        if (owner.listener!=null){
            // The success status is checked explicitly here, so either a failed status or a null
            // body yields onError with the fixed message.
            if (!response.isSuccessful() || response.body() == null) {
                owner. listener.onError("服务器繁忙，请稍后再试");
                return;
            }
            owner. listener.onSuccess(response.body());
        }
    }
}
