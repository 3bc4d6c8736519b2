package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.GetHosRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the outcome of the hospital call to the listener of a HospitalManagerTask. The listener
 * is read when the callback fires.
 */
class HospitalCallback implements Callback<GetHosRes>
{
    final HospitalManagerTask task;

    /**
     * constructor takes a pointer to the parent object
     * @param task - parent object
     */
    HospitalCallback( HospitalManagerTask task)
    {
        this.task = task;
    }

    /**
     * Transport failures and replies without a body come here. The cause is dropped and a fixed
     * message is sent.
     */
    @Override
    public void onFailure(Call<GetHosRes> call, Throwable t)
    {
        if (task.listener != null) task.listener.onError("请求失败了");
    }

    /**
     * Retrofit calls this for every HTTP response, error statuses included.
     */
    @Override
    public void onResponse(Call<GetHosRes> call, Response<GetHosRes> response)
    {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", response.body().toString());
        if (task.listener != null) task.listener.onSuccess(response.body());
    }
}
