/*
 * Passes the service classification list reply to the owning request's listener. A missing body is
 * treated like a network failure.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.NurseServiceTypeRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClassificationListCallback implements Callback<NurseServiceTypeRes> {
    final ClassificationListRequest owner;

    ClassificationListCallback(ClassificationListRequest request) {
        this.owner = request;
    }

    @Override
    public void onFailure(Call<NurseServiceTypeRes> call, Throwable t) {
        if (this.owner.listener != null) {
            this.owner.listener.onError("请求失败了");
        }

    }

    @Override
    public void onResponse(Call<NurseServiceTypeRes> call, Response<NurseServiceTypeRes> response) {
        // A non-2xx reply leaves body null. Routing it through onFailure gives the listener the
        // same fixed message, and the HTTP code in the Exception is not passed on.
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
