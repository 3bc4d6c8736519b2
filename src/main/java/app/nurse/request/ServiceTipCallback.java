package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.ServiceTipRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 服务通知
 */

class ServiceTipCallback implements Callback<ServiceTipRes> {

    /**
     * The listener is read at callback time rather than captured at construction.
     */
    final ServiceProtocolRequester requester;

    ServiceTipCallback(ServiceProtocolRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onFailure(Call<ServiceTipRes> call, Throwable t) {
        // The throwable is dropped, and listeners get only this fixed text.
        if (requester.listener != null) {
            requester.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<ServiceTipRes> call, Response<ServiceTipRes> response) {
        // Retrofit calls this for every completed response, whatever its status. The body is
        // forwarded as parsed ServiceTipRes; a missing body is reported as an error.
        Log.e("response = ", String.valueOf(response.body()));
        if (requester.listener != null) {
            if (response.body() == null) {
                requester.listener.onError("请求失败了");
                return;
            }
            requester.listener.onResponse(response.body());
        }
    }
}
