package app.support.api;

import android.util.Log;

import com.elvitec.pat.msupportworker.net.res.ServicePriceRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the outcome of the price call to the presenter's listener, if one is set when the reply
 * arrives.
 */
class ServicePriceCallback implements Callback<ServicePriceRes> {
    final ServicePricePresenter presenter;

    ServicePriceCallback(ServicePricePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<ServicePriceRes> call, Throwable t) {
        // Something went wrong.
        if (presenter.listener != null) presenter.listener.onError("请求失败了");
    }

    /**
     * Retrofit calls this for every HTTP reply, whatever its status code; a missing body goes
     * to onFailure, any other to onSuccess.
     */
    @Override
    public void onResponse(Call<ServicePriceRes> call, Response<ServicePriceRes> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", response.body().toString());
        if (presenter.listener != null) presenter.listener.onSuccess(response.body());
    }
}
