/*
 * Delivers the reply to DeviceDetailRequest's call, whether for the bind-detail or the
 * specification-list service, to that request's listener. A non-null body is logged as JSON and
 * handed to onSuccess. A transport failure or a null body, including any non-2xx reply, yields
 * onError with a fixed message.
 */
package app.device.api;

import app.util.Logger;

import com.google.gson.Gson;
import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeviceDetailCallback implements Callback<MyDeviceRes> {
    final DeviceDetailRequest owner;

    DeviceDetailCallback(DeviceDetailRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<MyDeviceRes> call, Throwable t) {
        if (owner.listener!=null){
            owner. listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<MyDeviceRes> call, Response<MyDeviceRes> response) {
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
