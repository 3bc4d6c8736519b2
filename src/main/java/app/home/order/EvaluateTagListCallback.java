/*
 * Passes the evaluation-tag reply to the listener of EvaluateTagListPresenter. onSuccess receives
 * any non-null body after it is logged as JSON. Failures and empty or non-2xx replies both surface
 * as the fixed busy-server message.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.JudgeTagsRes2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe: 评价标签回调
 */
class EvaluateTagListCallback implements Callback<JudgeTagsRes2> {
    final EvaluateTagListPresenter presenter;

    EvaluateTagListCallback(EvaluateTagListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<JudgeTagsRes2> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<JudgeTagsRes2> call, Response<JudgeTagsRes2> response) {
        // When the listener is null, the reply is neither logged nor reported.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else {
            if (presenter.listener != null) {
                presenter.listener.onError("服务器繁忙，请稍后再试");
            }
        }
    }
}
