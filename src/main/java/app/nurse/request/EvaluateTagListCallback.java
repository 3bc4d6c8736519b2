/*
 * Passes the nurse evaluation tag list reply to the owning request's listener, logging the body as
 * JSON. A null body is reported like a network failure.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.NurseEvaluateMarkerRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.log.JsonUtils;

class EvaluateTagListCallback implements Callback<NurseEvaluateMarkerRes> {
    final EvaluateTagListRequest owner;

    EvaluateTagListCallback(EvaluateTagListRequest request) {
        this.owner = request;
    }

    @Override
    public void onFailure(Call<NurseEvaluateMarkerRes> call, Throwable t) {
        if (this.owner.listener != null) {
            this.owner.listener.onError("请求失败了");
        }

    }

    @Override
    public void onResponse(Call<NurseEvaluateMarkerRes> call, Response<NurseEvaluateMarkerRes> response) {
        // Non-2xx replies leave body null. Routing them through onFailure gives the listener one
        // fixed message, and the HTTP code is not passed on.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", JsonUtils.toJson(response.body()));
        // The listener is checked only after logging, so without one the body is logged and
        // dropped.
        if (this.owner.listener != null) {
            this.owner.listener.onSuccess(response.body());
        }

    }
}
