/*
 * Reports the identification check reply to VerifyIdTask's listener: the throwable text on
 * failure, the HTTP status code when the body is missing, and the body itself on success.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.VarifyIdentificationNumberRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyIdCallback implements Callback<VarifyIdentificationNumberRes> {
    final VerifyIdTask task;

    VerifyIdCallback(VerifyIdTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<VarifyIdentificationNumberRes> call, Throwable t) {
        // Both the error callback and the log line run only if a listener is set.
        if (task.listener != null) {
            task.listener.onError("请求失败了" + t.toString());
            Log.e("Throwable ", t.toString());

        }
    }

    @Override
    public void onResponse(Call<VarifyIdentificationNumberRes> call, Response<VarifyIdentificationNumberRes> response) {
        // A missing body is reported to the listener as an error.
        if (response.body() == null) {
            if (task.listener != null) {
                task.listener.onError("请求失败了" + response.code());
            }
            return;
        }
        // response.body() is read again here. Retrofit's Response returns the same stored object
        // each time, so the null check above still holds.
        Log.e("response = ", response.body().toString());
        if (task.listener != null) {
            task.listener.onSuccess(response.body());
        }
    }
}
