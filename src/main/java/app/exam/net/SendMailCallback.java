/*
 * Passes the outcome of a report-email request to the listener held by its SendMailLoader. Network
 * failure and a bodiless response give the same fixed error message.
 */
package app.exam.net;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.physical_examination.PhysicalExaminationRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Explain 发送邮箱回调
 */
class SendMailCallback implements Callback<PhysicalExaminationRes> {

    final SendMailLoader owner;

    SendMailCallback(SendMailLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<PhysicalExaminationRes> call, Throwable t) {
        if (owner.listener != null) owner.listener.onError("服务器繁忙，请稍后再试");
    }

    @Override
    public void onResponse(Call<PhysicalExaminationRes> call, Response<PhysicalExaminationRes> response) {
        // A listener and a body gives success. A listener but no body, as with a non-2xx response,
        // gives an error. With no listener, the response is neither logged nor delivered.
        if (owner.listener != null && response.body() != null) {
            // The body is serialised with a default Gson only for the error-level log line.
            Log.e("response = ", new Gson().toJson(response.body()));
            owner.listener.onSuccess(response.body());
        } else if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
