package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.RelationshipRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 删除服务人
 */

class RelationshipCallback implements Callback<RelationshipRes> {

    /**
     * The callback reads the requester's listener each time it fires, so the listener can be set
     * after the call is queued.
     */
    final PatientDeleteRequester requester;

    RelationshipCallback(PatientDeleteRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onFailure(Call<RelationshipRes> call, Throwable t) {
        // The throwable is discarded, and the listener only ever sees this fixed message.
        if (requester.listener != null) {
            requester.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<RelationshipRes> call, Response<RelationshipRes> response) {
        // Retrofit calls this for any completed HTTP exchange, not only success codes. The body is
        // passed on unchanged; a null body goes to onError.
        Log.e("response = ", String.valueOf(response.body()));
        if (requester.listener != null && response.body() == null) {
            requester.listener.onError("请求失败了");
        } else if (requester.listener != null) {
            requester.listener.onResponse(response.body());
        }
    }
}
