/*
 * Forwards RewardListPresenter's reward list reply to its listener, where the listener interface
 * types it only as Object.
 */
package app.home.order;

import android.util.Log;

import com.google.gson.Gson;

import dranodor.net.res.nurse2.GetRewardListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RewardListCallback implements Callback<GetRewardListRes> {
    final RewardListPresenter presenter;

    RewardListCallback(RewardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GetRewardListRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onResponse(Call<GetRewardListRes> call, Response<GetRewardListRes> response) {
        // The body is logged as JSON before delivery. A null body, as Retrofit yields for non-2xx
        // statuses, takes the onError path with the busy message.
        if (presenter.listener != null && response.body() != null) {
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onResult(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
