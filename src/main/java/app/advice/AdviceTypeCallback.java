/*
 * Receives the asynchronous result of the advice-type request that AdviceTypeTask enqueues and
 * passes it to the task's listener. The listener is read when the response arrives, not when the
 * call is made.
 */
package app.advice;

import android.util.Log;

import modulebase.net.req.MBaseReq;

import dranodor.net.res.advice.GetAdviceTypeRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdviceTypeCallback implements Callback<GetAdviceTypeRes> {

    final AdviceTypeTask task;

    AdviceTypeCallback(AdviceTypeTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<GetAdviceTypeRes> call, Throwable throwable) {
        if (task.listener != null) {
            task.listener.onError("请求失败了");
            // Logging sits inside the listener check, so a failure with no listener set leaves no
            // log line.
            Log.e("Throwable " + ((MBaseReq) task.request).service + " ", throwable.toString());
        }
    }

    @Override
    public void onResponse(Call<GetAdviceTypeRes> call, Response<GetAdviceTypeRes> response) {
        // Retrofit leaves body() null for non-2xx responses, so this branch also catches HTTP
        // errors.
        if (response.body() == null) {
            if (task.listener != null) {
                task.listener.onError("请求失败了");
            }
            return;
        }
        Log.e("response = ", response.body().toString());
        if (task.listener != null) {
            task.listener.onSuccess(response.body());
        }
    }
}
