/*
 * Passes the outcome of saving advice feedback from SubmitAdviceTask to its listener. A thrown
 * failure, a non-2xx status or a missing body all produce onError. A present body goes to
 * onSuccess after being logged.
 */
package app.advice;

import android.util.Log;

import modulebase.net.req.MBaseReq;

import dranodor.net.res.advice.AdviceListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitAdviceCallback implements Callback<AdviceListRes> {

    final SubmitAdviceTask task;

    SubmitAdviceCallback(SubmitAdviceTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<AdviceListRes> call, Throwable throwable) {
        if (task.listener != null) {
            task.listener.onError("请求失败了");
            // Inside the listener check, so nothing is logged when no listener is set.
            Log.e("Throwable " + ((MBaseReq) task.request).service + " ", throwable.toString());
        }
    }

    @Override
    public void onResponse(Call<AdviceListRes> call, Response<AdviceListRes> response) {
        // Checking isSuccessful and a null body together means onSuccess never receives null.
        if (!response.isSuccessful() || response.body() == null) {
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
