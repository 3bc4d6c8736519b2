/*
 * Passes the certificate type list reply to the owning request's listener. Transport failures and
 * replies without a body both produce the same fixed message.
 */
package app.nurse.request;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse.PatTypeListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CertificateTypeListCallback implements Callback<PatTypeListRes> {
    final CertificateTypeListRequest owner;

    CertificateTypeListCallback(CertificateTypeListRequest request) {
        this.owner = request;
    }

    @Override
    public void onFailure(Call<PatTypeListRes> call, Throwable t) {
        if (this.owner.listener != null) {
            this.owner.listener.onError("服务器繁忙，请稍后再试");
        }

    }

    @Override
    public void onResponse(Call<PatTypeListRes> call, Response<PatTypeListRes> response) {
        // Both branches need a listener, so with none set the reply is ignored. The body is turned
        // into JSON with Gson only for the log line. A non-2xx reply has a null body and takes the
        // error branch.
        if (owner.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            owner.listener.onSuccess(response.body());
        } else if (owner.listener != null) {
            owner.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
