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
     * body() is passed as is, so onSuccess receives null on a non-2xx reply.
     */
    @Override
    public void onResponse(Call<PneumoniaRes> call, Response<PneumoniaRes> response) {

        Log.e("response = ", String.valueOf(response.body()));
        if (task.listener != null) {
            task.listener.onSuccess(response.body());
        }
    }
}
