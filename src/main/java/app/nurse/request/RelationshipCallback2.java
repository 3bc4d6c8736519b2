/*
 * Passes a RelationshipRes reply to the listener of the AddPatientTask it holds. onResponse never
 * calls onError, so every HTTP reply, whatever its status, reaches onSuccess with body(), which
 * Retrofit leaves null for non-2xx statuses.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.RelationshipRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RelationshipCallback2 implements Callback<RelationshipRes> {
    private final AddPatientTask presenter;

    RelationshipCallback2(AddPatientTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<RelationshipRes> call, Throwable throwable) {
        // Only transport-level failures reach the listener's onError here.
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<RelationshipRes> call, Response<RelationshipRes> response) {
        // The log runs before the listener check.
        Log.e("response = " , String.valueOf(response.body()));
        if (presenter.listener != null) {
            presenter.listener.onSuccess(response.body());
        }
    }
}
