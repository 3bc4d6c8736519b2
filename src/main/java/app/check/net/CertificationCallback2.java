/*
 * Passes the outcome of a CheckCertificationApi call to that task's listener. A network failure or
 * a reply with no body becomes onError with one fixed message. A reply with a body is logged as
 * JSON and then handed to onSuccess.
 */
package app.check.net;

import android.util.Log;

import com.google.gson.Gson;

import modulebase.net.res.check.CheckCertificationRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CertificationCallback2 implements Callback<CheckCertificationRes> {

    final CheckCertificationApi owner;

    CertificationCallback2(CheckCertificationApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<CheckCertificationRes> call, Throwable throwable) {
        if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<CheckCertificationRes> call, Response<CheckCertificationRes> response) {

        // When the owner has no listener, neither branch runs, so the reply is dropped without
        // being logged.
        if (owner.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            owner.listener.onSuccess(response.body());
        } else if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
