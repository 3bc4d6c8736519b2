/*
 * Delivers RefundManager's alarmPatient reply to its RefundListener. A non-null body is logged as
 * JSON and passed to onSuccess. A network failure or a null body, which Retrofit gives for non-2xx
 * replies, yields one fixed error message. Nothing is delivered when no listener is set.
 */
package app.check.net;

import android.util.Log;

import com.google.gson.Gson;

import modulebase.net.res.check.CheckCertificationRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CertificationCallback implements Callback<CheckCertificationRes> {

    final RefundManager manager;

    CertificationCallback(RefundManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call<CheckCertificationRes> call, Throwable t) {

        if (manager.listener != null) manager.listener.onError("服务器繁忙，请稍后再试");
    }

    @Override
    public void onResponse(Call<CheckCertificationRes> call, Response<CheckCertificationRes> response) {

        if (manager.listener != null && response.body() != null) {

            Log.e("RefundManager = ", new Gson().toJson(response.body()));

            manager.listener.onSuccess(response.body());

        } else {
            if (manager.listener != null) manager.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
