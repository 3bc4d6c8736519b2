package app.nurse.request;

import android.util.Log;

import modulebase.net.res.PneumoniaRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PneumoniaCallback implements Callback<PneumoniaRes> {

    final OrderListTask task;

    PneumoniaCallback(OrderListTask task) {
        this.task = task;
    }

    /**
     * The Throwable is not passed on; the listener only gets a fixed message.
     */
    @Override
    public void onFailure(Call<PneumoniaRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("请求失败了");
        }
    }

    /**
     * A reply without a body, such as a non-2xx reply, goes to onFailure; any other body is passed
     * as is.
     */
    @Override
    public void onResponse(Call<PneumoniaRes> call, Response<PneumoniaRes> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }

        Log.e("response = ", String.valueOf(response.body()));
        if (task.listener != null) {
            task.listener.onSuccess(response.body());
        }
    }
}
