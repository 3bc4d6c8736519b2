package app.check.net;

import android.util.Log;

import modulebase.net.res.check.CheckRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckCallback implements Callback<CheckRes> {

    final CheckCardApi manager;

    CheckCallback(CheckCardApi manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call<CheckRes> call, Throwable t) {

        if (manager.listener != null) {
            manager.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<CheckRes> call, Response<CheckRes> response) {

        Log.e("response = ", String.valueOf(response.body()));
        // A reply that is not 2xx or has an empty body goes to onError. Results reach the listener
        // only when a listener is set.
        if (manager.listener == null) return;
        if (!response.isSuccessful() || response.body() == null) {
            manager.listener.onError("请求失败了");
            return;
        }
        manager.listener.onSuccess(response.body());
    }
}
