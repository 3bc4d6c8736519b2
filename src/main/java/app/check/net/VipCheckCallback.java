/*
 * Receives the VIP real-name check reply and forwards it to the presenter's ResultListener. A
 * non-null body goes to onSuccess. A transport failure or an empty body goes to onError with a
 * fixed busy-server message. When no listener is set, every outcome is dropped without logging.
 */
package app.check.net;

import android.util.Log;

import com.google.gson.Gson;

import modulebase.net.res.check.VarifyTwoRes;

import app.util.log.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VipCheckCallback implements Callback<VarifyTwoRes> {
    final VipCheckPresenter presenter;

    VipCheckCallback(VipCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<VarifyTwoRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
            // The throwable is turned into JSON only for this log line, and only when a listener
            // exists.
            Log.e("服务器繁忙，请稍后再试 ", JsonUtils.toJson(t));
        }
    }

    @Override
    public void onResponse(Call<VarifyTwoRes> call, Response<VarifyTwoRes> response) {
        if (presenter.listener != null && response.body() != null){
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null) {
            presenter.listener.onError("服务器繁忙，请稍后再试");
        }
    }
}
