package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.ServiceCountRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取服务数量列表
 */

class ServiceCountCallback implements Callback<ServiceCountRes> {

    /**
     * The listener is looked up when the call completes, not captured at construction.
     */
    final ServiceCountRequester requester;

    ServiceCountCallback(ServiceCountRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onFailure(Call<ServiceCountRes> call, Throwable t) {
        // The throwable is discarded. Listeners only ever receive this fixed message.
        if (requester.listener != null) {
            requester.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<ServiceCountRes> call, Response<ServiceCountRes> response) {
        // Retrofit calls this for any completed HTTP response, not only successful ones. The body
        // is logged and then forwarded unchanged; an error code or a null body goes to onError.
        if (!response.isSuccessful() || response.body() == null) {
            if (requester.listener != null) {
                requester.listener.onError("请求失败了");
            }
            return;
        }
        Log.e("response Object = ", response.body().toString());
        if (requester.listener != null) {
            requester.listener.onResponse(response.body());
        }
    }
}
