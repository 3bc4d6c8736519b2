package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.GetPatientDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
* Callback for the requests
*/
class PatientDetailsCallback implements Callback<GetPatientDetailsRes>
{
    /**
     * AddPatientPresenter must expose, within this package, a listener field with onError(String)
     * and an onSuccess that accepts the response body.
     */
    final AddPatientPresenter task;

    /**
     * constructor takes a pointer to the parent object
     * @param task - parent object
     */
    PatientDetailsCallback( AddPatientPresenter task)
    {
        this.task = task;
    }

    /**
     * Transport failures and replies without a body come here. The cause is dropped and a fixed
     * message is sent.
     */
    @Override
    public void onFailure(Call<GetPatientDetailsRes> call, Throwable t)
    {
        if (task.listener != null) task.listener.onError("请求失败了");
    }

    /**
     * Retrofit calls this for every HTTP response, error statuses included.
     */
    @Override
    public void onResponse(Call<GetPatientDetailsRes> call, Response<GetPatientDetailsRes> response)
    {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", response.body().toString());
        if (task.listener != null) task.listener.onSuccess(response.body());
    }
}
