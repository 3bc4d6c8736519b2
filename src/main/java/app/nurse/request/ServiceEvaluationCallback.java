package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.ServiceEvaluationRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取服务的评论信息
 */

class ServiceEvaluationCallback implements Callback<ServiceEvaluationRes> {

    /**
     * The listener is read at completion time, not captured when the callback is created.
     */
    final ServiceEvaluationRequester requester;

    ServiceEvaluationCallback(ServiceEvaluationRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onFailure(Call<ServiceEvaluationRes> call, Throwable t) {
        // The throwable is not forwarded. Only this fixed message reaches the listener.
        if (requester.listener != null) {
            requester.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<ServiceEvaluationRes> call, Response<ServiceEvaluationRes> response) {
        // Retrofit calls this for any completed HTTP response, not only success codes. The body is
        // logged at error level and then forwarded when the status code indicates success.
        Log.e("response = ", String.valueOf(response.body()));
        if (requester.listener != null) {
            if (response.isSuccessful()) {
                requester.listener.onResponse(response.body());
            } else {
                requester.listener.onError("请求失败了");
            }
        }
    }
}
