package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the outcome of the patient list call to the presenter's listener, if one is set when the
 * reply arrives.
 */
class PatientListCallback implements Callback<PatientListRes> {
    final PatientListPresenter presenter;

    PatientListCallback(PatientListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<PatientListRes> call, Throwable t) {
        // Something went wrong.
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    /**
     * Retrofit calls this for every HTTP reply, whatever its status code; a missing body goes
     * to onFailure, any other to onSuccess.
     */
    @Override
    public void onResponse(Call<PatientListRes> call, Response<PatientListRes> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", response.body().toString());
        if (presenter.listener != null) presenter.listener.onSuccess(response.body());
    }
}
