/*
 * Delivers ShowPresenter's requirement list reply, a GetRequirementListRes, to that presenter's
 * listener. ServiceStatPresenter does not use this class.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.GetRequirementListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ServiceStatCallback implements Callback<GetRequirementListRes> {
    final ShowPresenter presenter;

    ServiceStatCallback(ShowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GetRequirementListRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetRequirementListRes> call, Response<GetRequirementListRes> response) {
        // The listener field is read on each callback, so replacing it on ShowPresenter before the
        // reply arrives redirects the result. A null body yields onError.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onResult(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
