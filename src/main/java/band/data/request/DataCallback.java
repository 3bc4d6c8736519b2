/*
 * Retrofit callback for BraceletDataLoader's request that maps the outcome onto the loader's
 * DataListener: a body goes to onSuccess, while a failed call or an empty body goes to onError
 * with a fixed message.
 */
package band.data.request;

import android.util.Log;

import band.data.response.HandRingDataRes;

import retrofit2.Call;
import retrofit2.Callback;

/**
 手环数据请求的回调
 */
class DataCallback implements Callback <HandRingDataRes> {
    final BraceletDataLoader owner;

    DataCallback(BraceletDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call <HandRingDataRes> call, Throwable throwable) {
        if (owner.listener != null) owner.listener.onError("服务器繁忙，请稍后再试");
    }

    @Override
    public void onResponse(Call <HandRingDataRes> call, retrofit2.Response <HandRingDataRes> response) {
        // Retrofit gives a null body for error statuses; it is routed to onFailure, which sends
        // only the fixed message, not this code.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", String.valueOf(response.body()));
        if (owner.listener != null) owner.listener.onSuccess(response.body());
    }
}
