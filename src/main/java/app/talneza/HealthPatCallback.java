/*
 * Passes the health patient response to the task's own listener, not through the base-task handle
 * and tag path.
 */
package app.talneza;

import android.util.Log;

import dranodor.net.res.health_control.GetHealthPatVipRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.log.JsonUtils;

class HealthPatCallback implements Callback<GetHealthPatVipRes> {
    final HealthPatTask task;
    HealthPatCallback(HealthPatTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<GetHealthPatVipRes> call, Throwable t) {
        // With no listener set, a failure is dropped, and its log line is skipped too.
        if (task.listener != null) {
            task.listener.onError("请求失败了");
            Log.e("请求失败了 = ", JsonUtils.toJson(t));
        }
    }

    @Override
    public void onResponse(Call<GetHealthPatVipRes> call, Response<GetHealthPatVipRes> response) {
        // A reply with no body, such as a non-2xx status like 404, goes to onFailure with "HTTP
        // 404" as the exception message.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", JsonUtils.toJson(response.body()));
        if (task.listener != null) {
            task.listener.onSuccess(response.body());
        }
    }
}
