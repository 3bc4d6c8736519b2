/*
 * Delivers a patient-message reply to the listener of the PatMessageTask it holds. A null body is
 * turned into onFailure, so the listener gets the same fixed error for transport failures and for
 * non-2xx or empty replies.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.PatMessageRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PatMessageCallback implements Callback<PatMessageRes> {
    private final PatMessageTask presenter;

    PatMessageCallback(PatMessageTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<PatMessageRes> call, Throwable throwable) {
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<PatMessageRes> call, Response<PatMessageRes> response) {
        // For example, a 401 reply gives a null body, so an Exception carrying "HTTP 401" goes to
        // onFailure, which uses only the fixed message.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // The body is non-null here, so success is never reported with null.
        Log.e("response = " , String.valueOf(response.body()));
        if (presenter.listener != null) {
            presenter.listener.onSuccess(response.body());
        }
    }
}
