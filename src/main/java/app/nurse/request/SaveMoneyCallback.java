package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.SaveMoneyRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveMoneyCallback implements Callback<SaveMoneyRes> {

    /**
     * The callback reads the listener when it fires, not when it is created.
     */
    final MoneyRequester requester;

    SaveMoneyCallback(MoneyRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onFailure(Call<SaveMoneyRes> call, Throwable t) {
        // Failure details are dropped, and the listener gets only this fixed text.
        if (requester.listener != null) {
            requester.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<SaveMoneyRes> call, Response<SaveMoneyRes> response) {
        // Retrofit calls this for every completed response, whatever its status. On a successful
        // status the body is logged at error level and then forwarded.
        if (!response.isSuccessful()) {
            if (requester.listener != null) {
                requester.listener.onError("请求失败了");
            }
            return;
        }
        Log.e("response = ", String.valueOf(response.body()));
        if (requester.listener != null) {
            requester.listener.onResponse(response.body());
        }
    }
}
