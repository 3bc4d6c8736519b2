/*
 * Passes the relationship list reply to the owning request's listener. A missing body is reported
 * with the same fixed message as a network failure.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.RelationshipRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PatientAddPageCallback implements Callback<RelationshipRes> {
    final PatientAddPageRequest owner;

    PatientAddPageCallback(PatientAddPageRequest request) {
        this.owner = request;
    }

    @Override
    public void onFailure(Call<RelationshipRes> call, Throwable t) {
        if (this.owner.listener != null) {
            this.owner.listener.onError("请求失败了");
        }

    }

    @Override
    public void onResponse(Call<RelationshipRes> call, Response<RelationshipRes> response) {
        // Retrofit gives a null body for non-2xx replies. Sending that through onFailure hides the
        // HTTP code from the listener.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", String.valueOf(response.body()));
        // With no listener set, the body is only logged.
        if (this.owner.listener != null) {
            this.owner.listener.onSuccess(response.body());
        }

    }
}
