/*
 * Passes the epidemic info reply to the owning request's listener, logging the body as JSON. A
 * missing body is reported like a network failure.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.DiseaseControllerRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.log.JsonUtils;

class EpidemicInfoCallback implements Callback<DiseaseControllerRes> {
    final EpidemicInfoRequest owner;

    EpidemicInfoCallback(EpidemicInfoRequest request) {
        this.owner = request;
    }

    @Override
    public void onFailure(Call<DiseaseControllerRes> call, Throwable t) {
        if (this.owner.listener != null) {
            this.owner.listener.onError("请求失败了");
        }

    }

    @Override
    public void onResponse(Call<DiseaseControllerRes> call, Response<DiseaseControllerRes> response) {
        // A non-2xx reply has a null body. Sending it through onFailure gives the listener the
        // fixed message, and the HTTP code in the Exception is dropped.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("epidemic.info", JsonUtils.toJson(response.body()));
        // With no listener set, the logged body is the only trace of the reply.
        if (this.owner.listener != null) {
            this.owner.listener.onSuccess(response.body());
        }

    }
}
