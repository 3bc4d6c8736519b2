package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.EvaluateMarkerRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the outcome of the evaluation tag call to the task's listener. The listener is read when
 * the callback fires, not when the call starts.
 */
class EvaluateTagCallback implements Callback<EvaluateMarkerRes>
{
    final EvaluateTagTask task;

    /**
     * constructor takes a pointer to the parent object
     * @param task - parent object
     */
    EvaluateTagCallback( EvaluateTagTask task)
    {
        this.task = task;
    }

    /**
     * Transport failures and replies without a body come here. The cause is dropped and a fixed
     * message is sent.
     */
    @Override
    public void onFailure(Call<EvaluateMarkerRes> call, Throwable t)
    {
        if (task.listener != null) task.listener.onError("请求失败了");
    }

    /**
     * Retrofit calls this for every HTTP response, error statuses included.
     */
    @Override
    public void onResponse(Call<EvaluateMarkerRes> call, Response<EvaluateMarkerRes> response)
    {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", response.body().toString());
        if (task.listener != null) task.listener.onSuccess(response.body());
    }
}
