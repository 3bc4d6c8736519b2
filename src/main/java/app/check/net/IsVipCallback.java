/*
 * Delivers IsVipManager's checkIsVip reply to its IsVipListener.
 */
package app.check.net;

import android.util.Log;

import modulebase.net.res.check.CheckIsVipRes;

import app.util.log.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class IsVipCallback implements Callback<CheckIsVipRes> {

    final IsVipManager manager;

    IsVipCallback(IsVipManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Call<CheckIsVipRes> call, Throwable t) {

        // The failure is logged only when a listener is set.
        if (manager.listener != null){
            manager.listener.onError("请求失败了");
            Log.e("请求失败了 ", JsonUtils.toJson(t));
        }
    }

    @Override
    public void onResponse(Call<CheckIsVipRes> call, Response<CheckIsVipRes> response) {

        Log.e("response = ", JsonUtils.toJson(response.body()));

        // There is no body check here. A non-2xx reply reaches onSuccess with null, so listeners
        // must handle a null argument.
        if (manager.listener != null) manager.listener.onSuccess(response.body());
    }
}
