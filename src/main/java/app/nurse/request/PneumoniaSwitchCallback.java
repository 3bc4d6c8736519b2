/*
 * Passes the pneumonia switch reply to the owning request's listener. A reply without a body is
 * reported like a network failure.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.DiseaseQsSwitchRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PneumoniaSwitchCallback implements Callback<DiseaseQsSwitchRes> {
    final PneumoniaSwitchRequest owner;

    PneumoniaSwitchCallback(PneumoniaSwitchRequest request) {
        this.owner = request;
    }

    @Override
    public void onFailure(Call<DiseaseQsSwitchRes> call, Throwable t) {
        if (this.owner.listener != null) {
            this.owner.listener.onError("请求失败了");
        }

    }

    @Override
    public void onResponse(Call<DiseaseQsSwitchRes> call, Response<DiseaseQsSwitchRes> response) {
        // A non-2xx reply leaves body null. Routing it through onFailure gives the listener the
        // fixed message, and the HTTP code is not passed on.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", String.valueOf(response.body()));
        // With no listener set, the body is logged and then dropped.
        if (this.owner.listener != null) {
            this.owner.listener.onSuccess(response.body());
        }

    }
}
