package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.NurseFunBackRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RefundDetailCallback implements Callback<NurseFunBackRes> {

    /**
     * The listener is looked up when the callback fires, so it may be attached late.
     */
    final OrderDetailsRequester requester;

    RefundDetailCallback(OrderDetailsRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onFailure(Call<NurseFunBackRes> call, Throwable t) {
        // Only a fixed message reaches the listener, and the throwable is discarded.
        if (requester.listener != null) {
            requester.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<NurseFunBackRes> call, Response<NurseFunBackRes> response) {
        // Retrofit calls this for any completed HTTP response, error codes included. The body is
        // logged and forwarded unchanged; a null body goes to onError.
        Log.e("response Object = ", String.valueOf(response.body()));
        if (requester.listener != null && response.body() == null) {
            requester.listener.onError("请求失败了");
        } else if (requester.listener != null) {
            requester.listener.onResponse(response.body());
        }
    }
}
