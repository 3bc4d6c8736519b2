/*
 * Passes the reply to a service list request from ServiceListTask to that task's listener.
 * onSuccess gets the body; onError gets one fixed message.
 */
package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ServiceListCallback implements Callback<SupportServiceListRes> {

    final ServiceListTask owner;

    ServiceListCallback(ServiceListTask owner){
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<SupportServiceListRes> call, Throwable t) {
        if(owner.listener != null){
            owner.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<SupportServiceListRes> call, Response<SupportServiceListRes> response) {
        // An empty body, as on an error status, is handled as a failure, so the listener never
        // receives null through onSuccess.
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
