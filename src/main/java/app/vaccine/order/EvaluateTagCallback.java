/*
 * Delivers the evaluation tag list reply to EvaluateTagTask's listener and treats an empty body as
 * a failure.
 */
package app.vaccine.order;

import android.util.Log;

import com.lorleren.vaccine.net.res.EvaluateMarkerRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EvaluateTagCallback implements Callback<EvaluateMarkerRes> {
    final EvaluateTagTask task;

    EvaluateTagCallback(EvaluateTagTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<EvaluateMarkerRes> call, Throwable t) {
        if (task.listener != null)
            task.listener.onError("请求失败了");
    }

    /**
     * A reply without a body, such as a non-2xx reply, goes to onFailure.
     */
    @Override
    public void onResponse(Call<EvaluateMarkerRes> call, Response<EvaluateMarkerRes> response) {
        if (response.body() == null) {
            // The exception text carrying the status code is built, but onFailure ignores its
            // Throwable, so the listener sees only the fixed message.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // This logs through toString before the listener check, so it runs even when no listener
        // is set.
        Log.e("response = ", String.valueOf(response.body()));
        if (task.listener != null)
            task.listener.onSuccess(response.body());
    }
}
