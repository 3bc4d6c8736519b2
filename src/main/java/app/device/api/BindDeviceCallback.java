/*
 * Delivers the outcome of an enqueued bind call to the presenter's listener: the parsed body on
 * success, or a fixed busy-server message otherwise.
 */
package app.device.api;

import com.google.gson.Gson;
import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BindDeviceCallback - 绑定设备回调
 */
class BindDeviceCallback implements Callback<MyDeviceRes> {
    
    /**
     * The listener is read from this presenter when the reply arrives, not when the call was
     * enqueued.
     */
    final BindDevicePresenter presenter;
    
    BindDeviceCallback(BindDevicePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onFailure(Call<MyDeviceRes> call, Throwable t) {
        // The Throwable is dropped, so the listener cannot tell a network error from a parse
        // error.
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
    
    @Override
    public void onResponse(Call<MyDeviceRes> call, Response<MyDeviceRes> response) {
        // Retrofit gives a null body for non-2xx replies, so those reach onError. With no
        // listener, nothing is logged or delivered.
        if (presenter.listener != null && response.body() != null) {
            Logger.logWithTag("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
