/*
 * Passes the home questionnaire list reply to the owning request's listener, logging the body as
 * JSON. A missing body is reported like a network failure.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.CheckInQueRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.log.JsonUtils;

class QuestionnaireListCallback implements Callback<CheckInQueRes> {
    final QuestionnaireListRequest owner;

    QuestionnaireListCallback(QuestionnaireListRequest request) {
        this.owner = request;
    }

    @Override
    public void onFailure(Call<CheckInQueRes> call, Throwable t) {
        if (this.owner.listener != null) {
            this.owner.listener.onError("请求失败了");
        }

    }

    @Override
    public void onResponse(Call<CheckInQueRes> call, Response<CheckInQueRes> response) {
        // Non-2xx replies arrive with a null body and are routed through onFailure, so the
        // listener sees only the fixed message and not the HTTP code.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", JsonUtils.toJson(response.body()));
        // The listener is checked after logging, so without one the reply is only logged.
        if (this.owner.listener != null) {
            this.owner.listener.onSuccess(response.body());
        }

    }
}
