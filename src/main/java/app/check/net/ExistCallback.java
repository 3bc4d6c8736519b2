/*
 * Delivers checkExist replies to CheckCardManager's listener, and reports network failures and
 * null bodies with the same message.
 */
package app.check.net;

import android.util.Log;

import modulebase.net.res.check.CheckExistRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExistCallback implements Callback<CheckExistRes> {

    final CheckCardManager manager;

    ExistCallback(CheckCardManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call<CheckExistRes> call, Throwable t) {

        if (manager.listener != null) {
            manager.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<CheckExistRes> call, Response<CheckExistRes> response) {
        // A null body, which Retrofit returns for non-2xx replies, is routed into onFailure. The
        // exception built with the status code is not read there, so the listener sees only the
        // generic message.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }

        Log.e("response = ", String.valueOf(response.body()));
        if (manager.listener != null) manager.listener.onSuccess(response.body());
    }
}
