/*
 * Passes the reply to the available service time request on to the owning request's listener. A
 * reply without a body is reported as an error.
 */
package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.AcceptServiceTimeRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AvailableServiceTimeCallback implements Callback<AcceptServiceTimeRes> {
    final AvailableServiceTimeRequest owner;

    AvailableServiceTimeCallback(AvailableServiceTimeRequest request) {
        this.owner = request;
    }

    @Override
    public void onFailure(Call<AcceptServiceTimeRes> call, Throwable t) {
        // The listener is read when the callback runs, so a listener set after enqueue but before
        // the reply arrives still receives the result.
        if (this.owner.listener != null) {
            this.owner.listener.onError("请求失败了");
        }

    }

    @Override
    public void onResponse(Call<AcceptServiceTimeRes> call, Response<AcceptServiceTimeRes> response) {
        // Retrofit leaves body null for non-2xx replies. Sending that case through onFailure gives
        // the listener the same fixed message as a network failure, and the text of the built
        // Exception is never shown.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", String.valueOf(response.body()));
        if (this.owner.listener != null) {
            this.owner.listener.onSuccess(response.body());
        }

    }
}
