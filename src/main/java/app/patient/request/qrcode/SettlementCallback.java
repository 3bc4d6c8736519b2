/*
 * Retrofit callback that reports a QrcodeConfirmRes reply to the SettlementTask's listener. It
 * calls onSuccess for a non-null body, and onError with a fixed message on failure or a missing
 * body.
 */
package app.patient.request.qrcode;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.QrcodeConfirmRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SettlementCallback implements Callback<QrcodeConfirmRes> {

    final SettlementTask task;

    SettlementCallback(SettlementTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<QrcodeConfirmRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<QrcodeConfirmRes> call, Response<QrcodeConfirmRes> response) {

        // The body is logged only when a listener exists. A null body, which is what a non-2xx
        // reply gives, takes the onError branch.
        if(task.listener != null && response.body() != null){
            String json = new Gson().toJson(response.body());
            Log.e("response = ", json);
            task.listener.onSuccess(response.body());
        }else if(task.listener != null){
            task.listener.onError("服务器繁忙，请稍后再试");
        }
    }

}
