/*
 * Relays the outcome of the confirm-order call to the listener of its ConfirmOrderTask. A thrown
 * failure or an empty body becomes an error string, and a parsed body goes to onSuccess.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.ConfirmOrderRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConfirmOrderCallback implements Callback<ConfirmOrderRes> {
    /**
     * The task is kept rather than its listener, so the listener is looked up when the reply
     * arrives, and one set after sending is still used.
     */
    final ConfirmOrderTask task;

    ConfirmOrderCallback(ConfirmOrderTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<ConfirmOrderRes> call, Throwable t) {
        // With no listener set, the failure is dropped and not even logged.
        if (task.listener != null) {
            task.listener.onError("请求失败了" + t.toString());
            Log.e("Throwable ", t.toString());

        }
    }

    @Override
    public void onResponse(Call<ConfirmOrderRes> call, Response<ConfirmOrderRes> response) {
        // A missing body is reported as an error; otherwise the listener receives the body.
        if (response.body() == null) {
            if (task.listener != null) {
                // Only the body is checked. For a non-2xx reply Retrofit leaves the body null, so
                // a 404 ends up here and reports the fixed prefix followed by "404".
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
