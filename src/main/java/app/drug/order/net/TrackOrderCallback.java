/*
 * Relays a DrugAddToCenterRes reply to the listener of a RefundOrderTask, the task that enqueues
 * it. Failures report the throwable text, and an empty body reports the HTTP status code.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TrackOrderCallback implements Callback<DrugAddToCenterRes> {
    final RefundOrderTask task;

    TrackOrderCallback(RefundOrderTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<DrugAddToCenterRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("请求失败了" + t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<DrugAddToCenterRes> call, Response<DrugAddToCenterRes> response) {
        // Any non-2xx status yields a null body in Retrofit, so a 403, for example, reaches the
        // listener as the fixed prefix plus "403".
        if (response.body() == null) {
            if (task.listener != null) {
                task.listener.onError("请求失败了" + response.code());
            }
            return;
        }
        Log.e("response = ", response.body().toString());
        if (task.listener != null) {
            task.listener.onSuccess(response.body());
        }
    }
}
