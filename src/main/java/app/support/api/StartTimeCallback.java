package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.StartTimeRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the outcome of the start-time call to the presenter's listener, if one is set when the
 * reply arrives.
 */
class StartTimeCallback implements Callback<StartTimeRes> {
    final AvailableTimePresenter presenter;

    StartTimeCallback(AvailableTimePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<StartTimeRes> call, Throwable t) {
        // Something went wrong.
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    /**
     * Retrofit calls this for every HTTP reply, whatever its status code; a missing body goes
     * to onFailure, any other to onSuccess.
     */
    @Override
    public void onResponse(Call<StartTimeRes> call, Response<StartTimeRes> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", response.body().toString());
        if (presenter.listener != null) presenter.listener.onSuccess(response.body());
    }
}
