/*
 * Delivers MyDevicePresenter's reply to the presenter's listener, whether the request was left as
 * bind or switched to unbind. The listener gets a MyDeviceRes body or a fixed busy-server message.
 */
package app.device.api;

import com.google.gson.Gson;
import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * UnbindDeviceCallback - 设备绑定/解绑回调
 */
class UnbindDeviceCallback implements Callback<MyDeviceRes> {
    
    final MyDevicePresenter presenter;
    
    UnbindDeviceCallback(MyDevicePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onFailure(Call<MyDeviceRes> call, Throwable t) {
        // No retry is made; the cause is dropped and only the fixed text is passed on.
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
    
    @Override
    public void onResponse(Call<MyDeviceRes> call, Response<MyDeviceRes> response) {
        // A non-2xx reply has a null body and takes the else branch.
        if (presenter.listener != null && response.body() != null) {
            Logger.logWithTag("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
