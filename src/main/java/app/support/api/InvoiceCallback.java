package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.SaveEvaluateRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the outcome of an invoice call to the task's listener. The listener is read when the
 * callback fires, so a later setListener still takes effect.
 */
class InvoiceCallback implements Callback<SaveEvaluateRes>
{
    final InvoiceApplyTask task;

    /**
     * constructor takes a pointer to the parent object
     * @param task - parent object
     */
    InvoiceCallback(InvoiceApplyTask task)
    {
        this.task = task;
    }

    /**
     * Transport failures and replies without a body come here. The cause is dropped and a fixed
     * message is sent instead.
     */
    @Override
    public void onFailure(Call<SaveEvaluateRes> call, Throwable t)
    {
        if (task.listener != null) task.listener.onError("请求失败了");
    }

    /**
     * Retrofit calls this for every HTTP response, error statuses included.
     */
    @Override
    public void onResponse(Call<SaveEvaluateRes> call, Response<SaveEvaluateRes> response)
    {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", response.body().toString());
        if (task.listener != null) task.listener.onSuccess(response.body());
    }
}
