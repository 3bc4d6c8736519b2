/*
 * Routes the requirement-count reply to the listener of ServiceStatPresenter. Unlike the other
 * callbacks here, success goes to onResult rather than onSuccess. A network failure and a bodiless
 * reply both send the fixed busy-server message to onError.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.GetRequirementCountRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe: 需求统计回调
 */
class RequirementCountCallback implements Callback<GetRequirementCountRes> {
    final ServiceStatPresenter presenter;

    RequirementCountCallback(ServiceStatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GetRequirementCountRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetRequirementCountRes> call, Response<GetRequirementCountRes> response) {
        // Retrofit returns a null body for non-2xx statuses, which sends them to the error branch.
        // With no listener, the reply is silently ignored.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onResult(response.body());
        } else {
            if (presenter.listener != null) {
                presenter.listener.onError("服务器繁忙，请稍后再试");
            }
        }
    }
}
