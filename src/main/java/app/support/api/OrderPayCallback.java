/*
 * Receives the outcome of the order-pay call that OrderPayTask enqueues and hands it to that
 * task's listener. The listener is read when the result arrives, not when the call was made.
 */
package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.SupportOrderPayAliRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderPayCallback implements Callback<SupportOrderPayAliRes> {

    final OrderPayTask owner;

    OrderPayCallback(OrderPayTask owner){
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<SupportOrderPayAliRes> call, Throwable t) {
        if(owner.listener != null){
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<SupportOrderPayAliRes> call, Response<SupportOrderPayAliRes> response) {
        // A missing body, as with an error status, is sent through onFailure, so the listener gets
        // the same fixed message either way.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ",response.body().toString());
        if(owner.listener != null){
            owner.listener.onSuccess(response.body());
        }
    }
}
