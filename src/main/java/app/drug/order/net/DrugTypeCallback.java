/*
 * Passes the drug classification list reply to the DrugTypeTask's listener. A thrown failure, a
 * non-2xx status and a missing body are all treated as an error with one fixed message.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugTypeListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugTypeCallback implements Callback<DrugTypeListRes> {
    final DrugTypeTask task;

    DrugTypeCallback(DrugTypeTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<DrugTypeListRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<DrugTypeListRes> call, Response<DrugTypeListRes> response) {
        if (!response.isSuccessful() || response.body() == null) {
            if (task.listener != null) {
                task.listener.onError("请求失败了");
            }
            return;
        }
        // Only a body that passed both checks reaches the log and onSuccess. It is logged even
        // when no listener is set.
        Log.e("response = ", response.body().toString());
        if (task.listener != null) {
            task.listener.onSuccess(response.body());
        }
    }
}
