/*
 * Delivers the reply to BloodPressureDeletePresenter's delete call, whether for the blood-pressure
 * or the glucose service, to its listener. The listener gets a MyDeviceRes body or a fixed
 * busy-server message.
 */
package app.device.api;

import com.google.gson.Gson;
import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

import app.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DeleteBloodPressureCallback - 删除血压/血糖记录回调
 */
class DeleteBloodPressureCallback implements Callback<MyDeviceRes> {
    
    final BloodPressureDeletePresenter presenter;
    
    DeleteBloodPressureCallback(BloodPressureDeletePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onFailure(Call<MyDeviceRes> call, Throwable t) {
        // A dropped connection or an unreadable body both arrive here, and the cause is not passed
        // on.
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
    
    @Override
    public void onResponse(Call<MyDeviceRes> call, Response<MyDeviceRes> response) {
        // With no listener set, neither the log line nor any callback happens.
        if (presenter.listener != null && response.body() != null) {
            Logger.logWithTag("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
