/*
 * Delivers the answer-list response from AnswerListTask to its listener. A network failure, a
 * non-2xx status or an empty body all become onError with the same message. Only a decoded body
 * reaches onSuccess.
 */
package app.advice;

import android.util.Log;

import modulebase.net.req.MBaseReq;

import dranodor.net.res.advice.AdviceListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AnswerListCallback implements Callback<AdviceListRes> {

    final AnswerListTask task;

    AnswerListCallback(AnswerListTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<AdviceListRes> call, Throwable throwable) {
        if (task.listener != null) {
            task.listener.onError("请求失败了");
            Log.e("Throwable " + ((MBaseReq) task.request).service + " ", throwable.toString());
        }
    }

    @Override
    public void onResponse(Call<AdviceListRes> call, Response<AdviceListRes> response) {
        // Either condition alone sends the error path, and the return keeps the body from being
        // logged or touched.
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
