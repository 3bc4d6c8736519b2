/*
 * Hands the order submit reply to SubmitOrderTask's listener. A thrown failure or an empty body
 * becomes an error text, and a non-null body goes to onSuccess.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugSubmitOrderRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitOrderCallback implements Callback<DrugSubmitOrderRes> {
    final SubmitOrderTask task;

    SubmitOrderCallback(SubmitOrderTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<DrugSubmitOrderRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("请求失败了" + t.toString());
            Log.e("Throwable ", t.toString());

        }
    }

    @Override
    public void onResponse(Call<DrugSubmitOrderRes> call, Response<DrugSubmitOrderRes> response) {
        DrugSubmitOrderRes body = response.body();
        // A non-2xx reply leaves the body null, so it lands here. For example, a 401 reports the
        // fixed prefix followed by "401".
        if (body == null) {
            if (task.listener != null) {
                task.listener.onError("请求失败了" + response.code());
            }
            return;
        }
        Log.e("response = ", body.toString());
        if (task.listener != null) {
            task.listener.onSuccess(body);
        }
    }
}
