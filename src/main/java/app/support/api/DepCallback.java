package app.support.api;

import android.util.Log;

import app.util.log.JsonUtils;

import com.elvitec.pat.msupportworker.net.res.GetDepRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the outcome of the department list call to the task's listener. The listener is read when
 * the callback fires.
 */
class DepCallback implements Callback<GetDepRes>
{
    final DepTask task;

    /**
     * constructor takes a pointer to the parent object
     * @param task - parent object
     */
    DepCallback( DepTask task)
    {
        this.task = task;
    }

    /**
     * Transport failures and replies without a body come here. The cause is dropped and a fixed
     * message is sent.
     */
    @Override
    public void onFailure(Call<GetDepRes> call, Throwable t)
    {
        if (task.listener != null) task.listener.onError("请求失败了");
    }

    /**
     * Runs for every HTTP response. The body is logged through JsonUtils.toJson rather than
     * toString.
     */
    @Override
    public void onResponse(Call<GetDepRes> call, Response<GetDepRes> response)
    {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", JsonUtils.toJson(response.body()));
        if (task.listener != null) task.listener.onSuccess(response.body());
    }
}
