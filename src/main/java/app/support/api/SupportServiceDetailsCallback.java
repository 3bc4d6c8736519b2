/*
 * Delivers the result of a service details request to the task's listener. A reply with a body is
 * logged as JSON and passed on as success, while a missing body or a failed call both end in the
 * same fixed error text.
 */
package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

import app.util.log.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SupportServiceDetailsCallback implements Callback<SupportServiceDetailsRes> {
    final ServiceDetailTask presenter;

    SupportServiceDetailsCallback(ServiceDetailTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<SupportServiceDetailsRes> call, Throwable t) {
        // Something went wrong.
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    @Override
    public void onResponse(Call<SupportServiceDetailsRes> call, Response<SupportServiceDetailsRes> response) {
        if (response.body() == null) {
            // onFailure ignores its Throwable, so the HTTP code ends up only in this exception and
            // never reaches the listener.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // The body is serialized with JsonUtils for the log line, which shows its fields whether
        // or not the response type overrides toString.
        Log.e("response = ", JsonUtils.toJson(response.body()));
        if (presenter.listener != null) presenter.listener.onSuccess(response.body());
    }
}
